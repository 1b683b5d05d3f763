/*
 * An immutable pair of an optional span style and an optional paragraph style, with value equality
 * over both.
 */
package unnamed;

public final class PlatformTextStyle {
    public final ParagraphStyle paragraphStyle;
    public final SpanStyle spanStyle;

    public PlatformTextStyle() {
        // The no-argument form leaves spanStyle null and uses a fresh default ParagraphStyle.
        this(null, new ParagraphStyle());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle style = (PlatformTextStyle) other;
        // Both comparisons tolerate null, so two instances with null span styles and equal
        // paragraph styles are equal.
        if (
                !ObjectEquality.areEqual(this.paragraphStyle, style.paragraphStyle) ||
                        !ObjectEquality.areEqual(this.spanStyle, style.spanStyle)
        ) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SpanStyle spanStyle = this.spanStyle;
        int i = 0;
        // The hash is 31 times the span hash plus the paragraph hash, with null counting as 0,
        // which keeps it consistent with the null-tolerant equals.
        int iHashCode = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        ParagraphStyle paragraphStyle = this.paragraphStyle;
        if (paragraphStyle != null) {
            i = paragraphStyle.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }

    public PlatformTextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
