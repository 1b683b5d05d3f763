/*
 * Immutable float rectangle given by its left, top, right and bottom edges, with helpers that pack
 * 2D values into a long. The packing puts x or width in the high 32 bits and y or height in the
 * low 32 bits, each as raw float bits. getCenter, getSize and getTopLeft produce this layout, and
 * contains and translateByOffset decode it, so both sides must keep the same layout.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return this.bottom;
    }

    // Packs the center point as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
    public final long getCenter() {
        // The center is half the width or height added to left or top; for Rect2(0, 0, 10, 20)
        // that gives x = 5 and y = 10.
        long x = Float.floatToRawIntBits((this.right - this.left) / 2.0f + this.left);
        return Float.floatToRawIntBits((this.bottom - this.top) / 2.0f + this.top) & 0xffffffffL | x << 32;
    }

    public final long getSize() {
        long width = Float.floatToRawIntBits(this.right - this.left);
        // Width and height are right minus left and bottom minus top, so an inverted rectangle
        // gives negative sizes.
        return Float.floatToRawIntBits(this.bottom - this.top) & 0xffffffffL | width << 32;
    }

    public final float getTop() {
        return this.top;
    }

    public final boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // Half-open test: the left and top edges count as inside, the right and bottom edges do
        // not. So Rect2(0, 0, 10, 10) contains (0, 0) but not (10, 5).
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the Float.hashCode values used in hashCode.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect.bottom) == 0;
    }

    public final long getTopLeft() {
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL;
    }

    public final Rect2 intersect(Rect2 other) {
        // Disjoint rectangles give an inverted result. For example, (0, 0, 5, 5) with (10, 10, 20,
        // 20) gives (10, 10, 5, 5), which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + ComposeUtil.hashCombineFloat(this.right, ComposeUtil.hashCombineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final boolean overlaps(Rect2 other) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap.
        return (this.left < other.right) & (other.left < this.right) & (this.top < other.bottom) & (other.top < this.bottom);
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 translateByOffset(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", " + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom) + ")";
    }
}
