/*
 * Stateless marker option: every instance equals every other, each hashes to Integer.hashCode(0),
 * and each prints as Immediately.
 */
package unnamed;

public final class ImmediateOption {
    @Override
    public final boolean equals(Object other) {
        return other instanceof ImmediateOption;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Immediately";
    }
}
