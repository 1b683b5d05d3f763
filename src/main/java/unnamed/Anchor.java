/*
 * Singleton value that counts as equal to any Anchor instance, with a fixed hash code and the
 * display name Anchor.
 */
package unnamed;

public final class Anchor extends ListUtils {
    public static final Anchor INSTANCE = new Anchor();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Anchor);
    }

    @Override
    public final int hashCode() {
        return -1138503529;
    }

    @Override
    public final String toString() {
        return "Anchor";
    }
}
