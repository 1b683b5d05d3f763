/*
 * Immutable pair of an int and a boolean with value equality. equals requires exactly this class,
 * and hashCode is 31 * value plus 1 when enabled, so (3, true) hashes to 94.
 */
package unnamed;

public final class IntFlagPair {
    public final int value;
    public final boolean enabled;

    public IntFlagPair(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntFlagPair.class != obj.getClass()) {
            return false;
        }
        IntFlagPair intFlagPair = (IntFlagPair) obj;
        return this.value == intFlagPair.value && this.enabled == intFlagPair.enabled;
    }

    @Override
    public final int hashCode() {
        return (this.value * 31) + (this.enabled ? 1 : 0);
    }
}
