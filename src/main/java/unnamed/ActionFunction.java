/*
 * Runs one of three jobs, picked by classId, on the value it is handed, and reads its two captured
 * fields differently for each. Case 0 fills a square with a brush. Case 1 draws a gradient strip
 * with a ringed marker whose position and colour come from factor. Any other classId treats the
 * argument as a frame time and drives a SectionTransition forward. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ActionFunction implements Function1 {
    public final int classId;
    public final float $augmentedHighlight;
    public final Object $sourceBrush;

    public ActionFunction(Object obj, float augmentedHighlight, int classId) {
        this.classId = classId;
        this.$sourceBrush = obj;
        this.$augmentedHighlight = augmentedHighlight;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float factor = this.$augmentedHighlight;
        Object source = this.$sourceBrush;
        switch (this.classId) {
            case 0:
                PaintScope paintScope = (PaintScope) obj;
                // Both halves of the packed size are factor, so this fills a factor-by-factor
                // square at the origin.
                PaintScope.drawRect(paintScope, (Brush) source, 0L, 0L, ((long) Float.floatToRawIntBits(factor) << 32) | (Float.floatToRawIntBits(factor) & 4294967295L), null, 246);
                return unit;
            case 1:
                PaintScope drawScope = (PaintScope) obj;
                List paletteColors = (List) source;
                Brush brush = EmptyMarker.gradientBrush(paletteColors);
                // Height is the low 32 bits of the packed size. Using halfHeight for both halves
                // draws a square whose side is half the height.
                float halfHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
                PaintScope.drawRect(drawScope, brush, 0L, 0L, ((long) Float.floatToRawIntBits(halfHeight) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L), null, 246);
                // factor acts as a fraction of the width; for example, factor 0.25 on a 200 px
                // width puts the marker at x = 50.
                float markerX = factor * Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                long defaultColor = ColorPalette.defaultColor;
                float outerRadius = drawScope.toPx(5.0f);
                float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
                PaintScope.drawCircle(drawScope, defaultColor, outerRadius, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), new BorderStyle(drawScope.toPx(2.0f), 0.0f, 0, 0, 30), 0, 104);
                // Clamping to 0..size-1 keeps a factor outside 0..1 from indexing past either end;
                // for example, factor 1.5 with 5 colours gives 6.0, which is clamped to 4.
                ColorPalette paletteColor = (ColorPalette) paletteColors.get(MathUtil.coerceIn(ComposeRenderer2.toIndex((paletteColors.size() - 1) * factor), 0, paletteColors.size() - 1));
                long color = paletteColor.color;
                float innerRadius = drawScope.toPx(3.5f);
                float centerY2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) / 2.0f;
                PaintScope.drawCircle(drawScope, color, innerRadius, ((long) Float.floatToRawIntBits(markerX) << 32) | (Float.floatToRawIntBits(centerY2) & 4294967295L), null, 0, 120);
                return unit;
            default:
                long longValue = (Long) obj;
                SectionTransition sectionTransition = (SectionTransition) source;
                if (!sectionTransition.isDone()) {
                    ClickAction clickAction = sectionTransition.startTime;
                    // Long.MIN_VALUE marks "not started", so the first frame records its time as
                    // the start and flags started.
                    if (clickAction.get() == Long.MIN_VALUE) {
                        clickAction.set(longValue);
                        sectionTransition.started.state.setValue(Boolean.TRUE);
                    }
                    long elapsed = longValue - clickAction.get();
                    if (factor != 0.0f) {
                        // A nonzero factor scales elapsed time; for example, 1000 elapsed with
                        // factor 2 becomes 500.
                        elapsed = ComposeRenderer2.roundToLong((double) elapsed / factor);
                    }
                    // The resume offset is only recorded while no callback is pending.
                    if (sectionTransition.pendingCallback == null) {
                        sectionTransition.resumeOffset.set(elapsed);
                    }
                    // The second argument is true exactly when factor is zero, where elapsed was
                    // left unscaled.
                    sectionTransition.advance(elapsed, factor == 0.0f);
                }
                return unit;
        }
    }
}
