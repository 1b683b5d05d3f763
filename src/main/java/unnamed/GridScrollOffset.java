/*
 * Immutable value holding a pair of float scroll offsets, dx and dy, with equality and hashing
 * based on both.
 */
package unnamed;

public final class GridScrollOffset {
    public final float dx;
    public final float dy;

    public final float getDx() {
        return this.dx;
    }

    public final float getDy() {
        return this.dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridScrollOffset)) {
            return false;
        }
        GridScrollOffset gridAnimationScrollOffset = (GridScrollOffset)other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which agrees with Float.hashCode so that equal objects hash alike.
        if (Float.compare(this.dx, gridAnimationScrollOffset.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, gridAnimationScrollOffset.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as hash(dx) * 31 + hash(dy); for example, component hashes of 2 and 5 give 67.
        int hash = Float.hashCode(this.dx);
        int multiplier = 31;
        hash *= multiplier;
        int dyHash = Float.hashCode(this.dy);
        return hash + dyHash;
    }

    @Override
    public final String toString() {
        return "GridAnimationScrollOffset(dx=" + this.dx + ", dy=" + this.dy + ")";
    }

    public GridScrollOffset(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
