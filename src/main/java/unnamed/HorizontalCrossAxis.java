/*
 * Adapts a HorizontalAlignment to the ValueUtils cross-axis contract: align hands the placeable's
 * width and the available size to the wrapped alignment and returns the offset it computes.
 */
package unnamed;

public final class HorizontalCrossAxis extends ValueUtils {
    public final HorizontalAlignment horizontal;

    public HorizontalCrossAxis(HorizontalAlignment horizontalAlignment) {
        this.horizontal = horizontalAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxis)) {
            return false;
        }
        return Equality.areEqual(this.horizontal, ((HorizontalCrossAxis) obj).horizontal);
    }

    @Override
    public final int hashCode() {
        // Hashes only the alignment's bias, so any two instances whose alignments share a bias
        // hash alike; equals still decides by comparing the alignments themselves.
        return Float.hashCode(this.horizontal.bias);
    }

    @Override
    public final int align(int i, ViewConfiguration2 viewConfiguration2, Placeable placeable) {
        int width = placeable.width;
        // The wrapped align takes the child width first and the available space i second.
        return this.horizontal.align(width, i, viewConfiguration2);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
