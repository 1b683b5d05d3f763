/*
 * Holds the measurements of one layout axis as a value object: viewport, padding, endPadding,
 * size, gap and primaryCount, plus span, which the constructor derives as size + gap. equals,
 * hashCode and toString cover the six constructor inputs and leave span out, which stays
 * consistent because span follows entirely from size and gap.
 */
package unnamed;

public final class AxisMetrics {
    public final float endPadding;
    public final float gap;
    public final int primaryCount;
    public final float padding;
    public final float size;
    public final float span;
    public final float viewport;

    public AxisMetrics(float viewport, float padding, float endPadding, float size, float gap, int primaryCount) {
        this.viewport = viewport;
        this.padding = padding;
        this.endPadding = endPadding;
        this.size = size;
        this.gap = gap;
        this.primaryCount = primaryCount;
        // Computed once here; with size 40 and gap 8, span is 48. Because the fields are final,
        // span stays in step with size and gap.
        this.span = size + gap;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AxisMetrics)) {
            return false;
        }
        AxisMetrics metrics = (AxisMetrics) other;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which a plain
        // == would not.
        if (Float.compare(this.viewport, metrics.viewport) != 0 || Float.compare(this.padding, metrics.padding) != 0 || Float.compare(this.endPadding, metrics.endPadding) != 0 || Float.compare(this.size, metrics.size) != 0 || Float.compare(this.gap, metrics.gap) != 0 || this.primaryCount != metrics.primaryCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.primaryCount) + ComposeUtil.combine(this.gap, ComposeUtil.combine(this.size, ComposeUtil.combine(this.endPadding, ComposeUtil.combine(this.padding, Float.hashCode(this.viewport) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AxisMetrics(viewport=");
        sb.append(this.viewport);
        sb.append(", padding=");
        sb.append(this.padding);
        sb.append(", endPadding=");
        StringFormat.appendFloatPair(sb, this.endPadding, ", size=", this.size, ", gap=");
        sb.append(this.gap);
        sb.append(", primaryCount=");
        sb.append(this.primaryCount);
        sb.append(")");
        return sb.toString();
    }
}
