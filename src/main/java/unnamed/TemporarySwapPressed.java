/*
 * A singleton marker that equals any TemporarySwapPressed instance, with a constant hash and a
 * fixed name string.
 */
package unnamed;

public final class TemporarySwapPressed extends ObjectEquality {

    public static final TemporarySwapPressed INSTANCE = new TemporarySwapPressed();

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof TemporarySwapPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, so all instances hash alike, which matches equals.
        return 511031241;
    }

    @Override
    public final String toString() {
        return "TemporarySwapPressed";
    }
}
