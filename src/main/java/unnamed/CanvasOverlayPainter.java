/*
 * Paints a layered surface into the DrawScope passed to invoke, using drawContext as the shape for
 * every fill and stroke. Before drawing, it records canvasState.D(), calls z().g() and passes
 * drawContext to the canvas state's j helper. Layers go on in a fixed order: the fill and optional
 * colours from strokeSpec, brush layers when arcSpec is set, then the outline, overlay paint,
 * inner and outer strokes, up to two glow layers, and the border. The finally block hands the
 * recorded value to PathBuilderExtensions.t, so that step runs even when a draw call throws.
 */
package unnamed;

import android.graphics.Paint;

public final class CanvasOverlayPainter implements UnitCallback {
    /**
     * Shape passed to every J, X and A call below; with usePath set, each glow layer is also
     * stroked along it.
     */
    public final DrawContext drawScope;
    public final StrokeSpec strokeSpec;
    public final SurfaceDecorationSpec arcSpec;
    public final BaseBrush outlineBrush;
    public final Paint overlayPaint;
    /**
     * Two floats packed into one long, width in the high 32 bits and height in the low 32; glow is
     * drawn only when both are above zero.
     */
    public final long contentSize;
    /**
     * Inset of glow layer n is insetStart + insetStep * n, so layer 0 uses insetStart alone.
     */
    public final float insetStart;
    public final float insetStep;
    public final SurfaceShape2 shapeSpec;
    /**
     * Chooses how glow layers are drawn: stroked along drawContext when true, or as inset rounded
     * rectangles when false.
     */
    public final boolean usePath;
    /**
     * Corner radius for the rounded-rectangle glow; each layer subtracts its inset and clamps the
     * result at zero.
     */
    public final float cornerRadius;
    public final BaseBrush baseBrush;
    public final BaseBrush tintBrush;
    public final BaseBrush highlightBrush;
    public final BaseBrush shadeBrush;
    public final BaseBrush rimBrush;
    public final BaseBrush glossBrush;
    public final BaseBrush topBrush;

    public CanvasOverlayPainter(DrawContext drawScope, StrokeSpec strokeSpec, SurfaceDecorationSpec arcSpec, Brush outlineBrush, Paint overlayPaint, long contentSize, float insetStart, float insetStep, SurfaceShape2 shapeSpec, boolean usePath, float cornerRadius, Brush baseBrush, BrushSource tintBrush, BrushSource highlightBrush, BrushSource shadeBrush, Brush rimBrush, BrushSource glossBrush, Brush topBrush) {
        this.drawScope = drawScope;
        this.strokeSpec = strokeSpec;
        this.arcSpec = arcSpec;
        this.outlineBrush = outlineBrush;
        this.overlayPaint = overlayPaint;
        this.contentSize = contentSize;
        this.insetStart = insetStart;
        this.insetStep = insetStep;
        this.shapeSpec = shapeSpec;
        this.usePath = usePath;
        this.cornerRadius = cornerRadius;
        this.baseBrush = baseBrush;
        this.tintBrush = tintBrush;
        this.highlightBrush = highlightBrush;
        this.shadeBrush = shadeBrush;
        this.rimBrush = rimBrush;
        this.glossBrush = glossBrush;
        this.topBrush = topBrush;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawContext drawContext = this.drawScope;
        StrokeSpec strokeSpec = this.strokeSpec;
        long size = this.contentSize;
        float insetStart = this.insetStart;
        float insetStep = this.insetStep;
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // The value recorded here is handed back in the finally block, so the two calls stay
        // paired.
        CanvasState canvasState = drawScope.h0();
        long savedSize = canvasState.D();
        canvasState.z().g();
        try {
            ((ClipDataBuilderApi31) canvasState.j).t(drawContext);
            // These are read up front; the glow and border checks near the end use them.
            long fillColor = strokeSpec.b;
            long glowColor = strokeSpec.i;
            float borderWidth = strokeSpec.m;
            // The base fill is drawn unconditionally and first, so every later layer lands over
            // it. Calls with no BorderStyle pass 60 and calls with one pass 52.
            DrawScope.J(drawScope, drawContext, fillColor, null, 60);
            // The c colour is laid over the fill only when ColorUtils.M accepts it.
            if (ColorUtils.M(strokeSpec.c)) {
                DrawScope.J(drawScope, drawContext, strokeSpec.c, null, 60);
            }
            // The d colour is drawn only when Color2.d of it is above zero, a different test from
            // the ColorUtils.M check used for c.
            if (Color2.d(strokeSpec.d) > 0.0f) {
                DrawScope.J(drawScope, drawContext, strokeSpec.d, null, 60);
            }
            SurfaceDecorationSpec surfaceDecorationSpec = this.arcSpec;
            SurfaceShape2 surfaceShape2 = this.shapeSpec;
            // Brush layers depend on arcSpec alone; when it is null, all seven brushes are skipped
            // even if set. Each non-null brush is drawn in turn, base through top, so later ones
            // cover earlier ones.
            if (surfaceDecorationSpec != null) {
                BaseBrush brush = this.baseBrush;
                if (brush != null) {
                    DrawScope.X(drawScope, drawContext, brush, 0.0f, null, 60);
                }
                BaseBrush tint = this.tintBrush;
                if (tint != null) {
                    DrawScope.X(drawScope, drawContext, tint, 0.0f, null, 60);
                }
                BaseBrush highlight = this.highlightBrush;
                if (highlight != null) {
                    DrawScope.X(drawScope, drawContext, highlight, 0.0f, null, 60);
                }
                BaseBrush shade = this.shadeBrush;
                if (shade != null) {
                    DrawScope.X(drawScope, drawContext, shade, 0.0f, null, 60);
                }
                BaseBrush rim = this.rimBrush;
                if (rim != null) {
                    // getClass() throws NullPointerException when shapeSpec is null, so shapeSpec
                    // must be set whenever rimBrush is.
                    surfaceShape2.getClass();
                    // The rim is the only brush layer drawn as a stroke, with width
                    // drawScope.b0(2.6f).
                    DrawScope.X(drawScope, drawContext, rim, 0.0f, new BorderStyle(drawScope.b0(2.6f), 0.0f, 1, 1, 18), 52);
                }
                BaseBrush gloss = this.glossBrush;
                if (gloss != null) {
                    DrawScope.X(drawScope, drawContext, gloss, 0.0f, null, 60);
                }
                BaseBrush top = this.topBrush;
                if (top != null) {
                    DrawScope.X(drawScope, drawContext, top, 0.0f, null, 60);
                }
            }
            // The o colour goes above all brush layers but below the outline stroke.
            if (ColorUtils.M(strokeSpec.o)) {
                DrawScope.J(drawScope, drawContext, strokeSpec.o, null, 60);
            }
            BaseBrush outline = this.outlineBrush;
            if (outline != null) {
                surfaceShape2.getClass();
                // The outline is stroked with width drawScope.b0(2.4f), a fixed value that
                // strokeSpec does not supply.
                DrawScope.X(drawScope, drawContext, outline, 0.0f, new BorderStyle(drawScope.b0(2.4f), 0.0f, 1, 1, 18), 52);
            }
            Paint paint = this.overlayPaint;
            if (paint != null) {
                // drawContext is passed twice here, in both shape positions.
                ColorUtils.A(drawScope, drawContext, drawContext, paint);
            }
            if (ColorUtils.M(strokeSpec.e)) {
                long innerColor = strokeSpec.e;
                // The inner stroke width comes from strokeSpec.k; the outer stroke below takes its
                // width from strokeSpec.l.
                float innerWidth = drawScope.b0(strokeSpec.k);
                DrawScope.J(drawScope, drawContext, innerColor, new BorderStyle(innerWidth, 0.0f, 1, 1, 18), 52);
            }
            if (ColorUtils.M(strokeSpec.g)) {
                long outerColor = strokeSpec.g;
                float outerWidth = drawScope.b0(strokeSpec.l);
                DrawScope.J(drawScope, drawContext, outerColor, new BorderStyle(outerWidth, 0.0f, 1, 1, 18), 52);
            }
            if (ColorUtils.M(glowColor)) {
                // The gate reads contentSize, but each layer's rectangle is sized from
                // drawScope.d(), so the two sizes can differ.
                if (Float.intBitsToFloat((int)(size >> 32)) > 0.0f && Float.intBitsToFloat((int)(size & 0xFFFFFFFF)) > 0.0f) {
                    // two glow layers, each inset further and fainter than the previous
                    for (int layer = 0; layer < 2; layer++) {
                        // With insetStart 2 and insetStep 3, layer 0 has inset 2 and layer 1 has
                        // inset 5. On a 100-wide scope the widths are 96 and 90.
                        float inset = (insetStep * layer) + insetStart;
                        float width = Float.intBitsToFloat((int)(drawScope.d() >> 32)) - (inset * 2.0f);
                        if (width < 0.0f) {
                            width = 0.0f;
                        }
                        float height = Float.intBitsToFloat((int)(drawScope.d() & 0xFFFFFFFF)) - (2.0f * inset);
                        if (height < 0.0f) {
                            height = 0.0f;
                        }
                        // Repacks the clamped width and height in the same high/low float layout
                        // as contentSize.
                        long layerSize = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
                        // A layer whose inset leaves zero width or height is skipped, while the
                        // loop goes on to the next layer.
                        if (!(Float.intBitsToFloat((int)(layerSize >> 32)) <= 0.0f || Float.intBitsToFloat((int)(layerSize & 0xFFFFFFFF)) <= 0.0f)) {
                            // Color2.d of glowColor is scaled by 1.0 for layer 0 and by 0.58 for
                            // layer 1. A value of 0.5 becomes 0.5 and then 0.29.
                            long layerColor = Color2.b(Color2.d(glowColor) * (1.0f - (0.42f * ((float) layer))), glowColor);
                            surfaceShape2.getClass();
                            float glowWidth = drawScope.b0(1.15f);
                            BorderStyle borderStyle = new BorderStyle(glowWidth, 0.0f, 1, 1, 18);
                            // On the path branch the inset does not move the stroke; it only
                            // affects the size check above and the colour.
                            if (this.usePath) {
                                DrawScope.J(drawScope, drawContext, layerColor, borderStyle, 52);
                            } else {
                                // cornerRadius 8 with inset 5 gives radius 3; with inset 10 the
                                // result is negative and is clamped to 0.
                                float radius = this.cornerRadius - inset;
                                if (radius < 0.0f) {
                                    radius = 0.0f;
                                }
                                // The top-left corner is (inset, inset), and the corner size uses
                                // the same radius on both axes.
                                long topLeft = (((long) Float.floatToRawIntBits(inset)) << 32) | (Float.floatToRawIntBits(inset) & 0xFFFFFFFFL);
                                long cornerSize = (((long) Float.floatToRawIntBits(radius)) << 32) | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL);
                                DrawScope.B0(drawScope, layerColor, topLeft, layerSize, cornerSize, borderStyle, 224);
                            }
                        }
                    }
                }
            }
            // The border is drawn last, so it sits over every other layer, and only when Dp.b of
            // borderWidth against zero is positive and Color2.d of strokeSpec.f is above zero.
            if (Dp.b(borderWidth, 0.0f) > 0 && Color2.d(strokeSpec.f) > 0.0f) {
                long borderColor = strokeSpec.f;
                float borderPx = drawScope.b0(borderWidth);
                DrawScope.J(drawScope, drawContext, borderColor, new BorderStyle(borderPx, 0.0f, 1, 1, 18), 52);
            }
        } finally {
            // Runs on both normal and exceptional exit and passes back the value recorded before
            // drawing.
            PathBuilderExtensions.t(canvasState, savedSize);
        }
        return Unit.a;
    }
}
