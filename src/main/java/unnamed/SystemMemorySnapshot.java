/*
 * Stores two long memory figures and a low-memory flag as an immutable value. Its equality, hash
 * and text form are all built from those three fields.
 */
package unnamed;

public final class SystemMemorySnapshot {
    public final long totalMemMb;
    public final long availMemMb;
    public final boolean isLowMemory;

    public SystemMemorySnapshot(long totalMemMb, long availMemMb, boolean isLowMemory) {
        this.totalMemMb = totalMemMb;
        this.availMemMb = availMemMb;
        this.isLowMemory = isLowMemory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemMemorySnapshot)) {
            return false;
        }
        SystemMemorySnapshot systemMemorySnapshot = (SystemMemorySnapshot) obj;
        // Two snapshots are equal only when all three fields match exactly.
        return this.totalMemMb == systemMemorySnapshot.totalMemMb && this.availMemMb == systemMemorySnapshot.availMemMb && this.isLowMemory == systemMemorySnapshot.isLowMemory;
    }

    public final int hashCode() {
        // Combines the totals with a multiplier of 31 and then adds the flag's hash, so every
        // field affects the result.
        return Boolean.hashCode(this.isLowMemory) + StringFormat.hashCombine(this.availMemMb, Long.hashCode(this.totalMemMb) * 31, 31);
    }

    public final String toString() {
        // Produces text of the form SystemMemorySnapshot(totalMemMb=…, availMemMb=…,
        // isLowMemory=…).
        return StringFormat.startBuilder("SystemMemorySnapshot(totalMemMb=", this.totalMemMb, ", availMemMb=")
                .append(this.availMemMb)
                .append(", isLowMemory=")
                .append(this.isLowMemory)
                .append(")")
                .toString();
    }
}
