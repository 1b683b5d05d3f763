/*
 * Turns packed constraints into ones whose minimum height fits a given number of text lines in the
 * merged style, keeping the width bounds and maximum height. The first call measures one-line and
 * two-line samples and caches both heights, with NaN marking them as not yet measured. Later calls
 * reuse the cached heights.
 */
package unnamed;

public final class TextLayoutCache {
    public static TextLayoutCache instance;

    public final ScreenDensity density;
    public final FontFamilyResolver fontFamilyResolver;
    public final ViewConfiguration2 layoutDirection;
    public final ColorToken textStyle;
    public final ColorToken mergedStyle;

    public float lineHeight;
    public float ascent;

    public TextLayoutCache(ViewConfiguration2 l, ColorToken t, ScreenDensity d, FontFamilyResolver res) {
        layoutDirection = l;
        textStyle = t;
        density = d;
        fontFamilyResolver = res;
        mergedStyle = TextLayoutUtils.mergeTextStyle(t, l);
        this.lineHeight = Float.NaN;
        this.ascent = Float.NaN;
    }

    public final long getLineBounds(long constraints, int maxLines) {
        float ascent = this.ascent;
        float lineHeight = this.lineHeight;
        if (Float.isNaN(ascent) || Float.isNaN(lineHeight)) {
            // cache the one-line height and the extra height of each further line
            ascent = TextMetrics.measure(TextSamples.oneLine, mergedStyle, ConstraintFactory.createWithDefaults(0, 0, 15), density, fontFamilyResolver, 1, 96).getHeight();
            float twoLineHeight = TextMetrics.measure(TextSamples.twoLines, mergedStyle, ConstraintFactory.createWithDefaults(0, 0, 15), density, fontFamilyResolver, 2, 96).getHeight();
            lineHeight = twoLineHeight - ascent;

            this.ascent = ascent;
            this.lineHeight = lineHeight;
        }
        // One line keeps the incoming minimum height. More lines take the one-line height plus the
        // extra per-line height for each further line, floored at 0 and capped at the maximum
        // height. With a one-line height of 20 and a two-line height of 36, lineHeight is 16, and
        // 3 lines give 16 * 2 + 20 = 52.
        int top = 0;
        if (maxLines == 1) {
            top = PackedConstraints.minHeight(constraints);
        } else {
            int rounded = Math.round(lineHeight * (maxLines - 1) + ascent);
            if (rounded >= 0) {
                top = rounded;
            }
            int maxHeight = PackedConstraints.maxHeight(constraints);
            if (top > maxHeight) {
                top = maxHeight;
            }
        }
        int bottom = PackedConstraints.maxHeight(constraints);
        return ConstraintFactory.create(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints), top, bottom);
    }
}
