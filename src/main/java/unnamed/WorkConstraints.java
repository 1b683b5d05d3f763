/*
 * Immutable set of conditions for running background work: a network type, four device-state
 * flags, two content-trigger delays and a set of content URI triggers. Instances are built field
 * by field or copied from another, and they compare, hash and print by all eight fields.
 */
package unnamed;

import java.util.Set;

public final class WorkConstraints {
    /**
     * Default with network type 1, no flags set, both delays -1 and the empty set from
     * EmptySetHolder.
     */
    public static final WorkConstraints NONE = new WorkConstraints(1, false, false, false, false, -1, -1, EmptySetHolder.INSTANCE);
    public final long contentTriggerMaxDelayMillis;
    public final long contentTriggerUpdateDelayMillis;
    public final Set contentUriTriggers;
    public final int requiredNetworkType;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;

    public WorkConstraints(WorkConstraints requested) {
        this.requiresCharging = requested.requiresCharging;
        this.requiresDeviceIdle = requested.requiresDeviceIdle;
        this.requiredNetworkType = requested.requiredNetworkType;
        this.requiresBatteryNotLow = requested.requiresBatteryNotLow;
        this.requiresStorageNotLow = requested.requiresStorageNotLow;
        // The copy stores the same Set reference as the source, not a new set.
        this.contentUriTriggers = requested.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = requested.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = requested.contentTriggerMaxDelayMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or any other runtime class gives false.
        if (other != null && WorkConstraints.class.equals(other.getClass())) {
            WorkConstraints otherConstraints = (WorkConstraints) other;
            // The scalars are checked first; the trigger set is compared only when all of them
            // match.
            if (this.requiresCharging == otherConstraints.requiresCharging && this.requiresDeviceIdle == otherConstraints.requiresDeviceIdle && this.requiresBatteryNotLow == otherConstraints.requiresBatteryNotLow && this.requiresStorageNotLow == otherConstraints.requiresStorageNotLow && this.contentTriggerUpdateDelayMillis == otherConstraints.contentTriggerUpdateDelayMillis && this.contentTriggerMaxDelayMillis == otherConstraints.contentTriggerMaxDelayMillis && this.requiredNetworkType == otherConstraints.requiredNetworkType) {
                return EqualityUtils.areEqual(this.contentUriTriggers, otherConstraints.contentUriTriggers);
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The network type is hashed through ordinalHash, then each flag adds 1 or 0 in a
        // 31-multiplier fold.
        int iC = ((((((((StringBuilderUtils.ordinalHash(this.requiredNetworkType) * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.contentTriggerUpdateDelayMillis;
        // Each long is folded by XOR of its high and low halves, the value Long.hashCode gives, so
        // a delay of -1 contributes 0.
        int i = (iC + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.contentTriggerMaxDelayMillis;
        // contentUriTriggers is dereferenced here, so it must be non-null.
        return this.contentUriTriggers.hashCode() + ((i + ((int) (j2 ^ (j2 >>> 32)))) * 31);
    }

    public final String toString() {
        // The network type is printed through StringFormat.networkTypeName rather than as a
        // number.
        return "Constraints{requiredNetworkType=" + StringFormat.networkTypeName(this.requiredNetworkType) + ", requiresCharging=" + this.requiresCharging + ", requiresDeviceIdle=" + this.requiresDeviceIdle + ", requiresBatteryNotLow=" + this.requiresBatteryNotLow + ", requiresStorageNotLow=" + this.requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" + this.contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + this.contentTriggerMaxDelayMillis + ", contentUriTriggers=" + this.contentUriTriggers + ", }";
    }

    public WorkConstraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        // A network type of 0 is rejected: throw null raises NullPointerException before any field
        // is set.
        if (requiredNetworkType == 0) {
            throw null;
        }
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
