/*
 * Draw callback for a layer. It draws the layer content at the negated offset and scaled size,
 * then a repeating bitmap texture at the layer's alpha over an area padded by the offset, then
 * each layer tile, then the optional overlay brush across the full size. Offsets and sizes are two
 * floats packed into a long, with x or width in the high 32 bits and y or height in the low 32
 * bits. Every translation applied to the draw transform is undone in a finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.List;

public final class TiledBitmapDrawer implements Function1 {

    /**
     * Packed x and y, decoded below; only positive components enlarge the padded area.
     */
    public final long offset;
    public final ScaleSpec scale;
    public final LayerHolder layer;
    public final Brush overlay;
    public final Context context;

    public TiledBitmapDrawer(long offset, ScaleSpec scale, LayerHolder layer, OverlayBrush overlay, Context context) {
        this.offset = offset;
        this.scale = scale;
        this.layer = layer;
        this.overlay = overlay;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        long offset = this.offset;
        // Flips the sign bit of both packed floats.
        long negatedOffset = offset ^ 0x8000000080000000L;
        long size = drawScope.getSize();
        ScaleSpec scale = this.scale;
        // Scaled by scale.factor for the layer draw.
        long scaledSize = SizeMath.scale(scale.factor, size);
        LayerHolder layer = this.layer;
        LayerSpec spec = layer.spec;
        ShapeSpec defaultShape = LayerUtils.defaultShape;
        // The layer is drawn first, so the texture and tiles are drawn over it.
        ListItemKt.drawWithEffect(drawScope, negatedOffset, scaledSize, spec.mask != null, new MultiLambda(21, layer));
        long currentSize = drawScope.getSize();
        // The padding is twice each positive offset component; for example, offset (10, -4) on a
        // 100 by 50 area gives padX 20, padY 0 and a padded size of 120 by 50.
        float padX = Math.max(Float.intBitsToFloat((int) (offset >> 32)), 0.0F) * 2.0F;
        float padY = Math.max(Float.intBitsToFloat((int) (offset & 0xffffffffL)), 0.0F) * 2.0F;
        float width = Float.intBitsToFloat((int) (currentSize >> 32)) + padX;
        float height = Float.intBitsToFloat((int) (currentSize & 0xffffffffL)) + padY;
        // The low word is masked so that a set sign bit in the height does not spread into the
        // width bits.
        long paddedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        float alpha = LayerUtils.alphaOf(spec);
        // No texture is drawn when alpha is zero, negative or NaN; a positive alpha is clamped to
        // at most 1 below.
        if (alpha > 0.0F) {
            Context context = this.context;
            // Translate only when both components are finite and the offset is not zero.
            if (((negatedOffset & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                    && !Offsets.areEqual(negatedOffset, 0L)) {
                // The offset components are applied as a translation, and the outer finally
                // translates back by the same amounts.
                float dx = Float.intBitsToFloat((int) (negatedOffset >> 32));
                float dy = Float.intBitsToFloat((int) (negatedOffset & 0xffffffffL));
                ((DrawTransform) drawScope.getDrawContext().transform).translate(dx, dy);
                try {
                    PaintPoolHolder holder = PaintPool.POOL;
                    // The pooled paint is reset in the finally block and pushed back only while
                    // fewer than three paints are stored, so an exception never leaves it
                    // configured.
                    PaintWrapper paint = PaintPool.obtain(holder);
                    try {
                        Paint nativePaint = paint.paint;
                        nativePaint.setAntiAlias(true);
                        paint.setAlpha(MathUtil.coerceIn(alpha, 0.0F, 1.0F));
                        Shader shader = new BitmapShader(TileBitmaps.load(context), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        float factor = scale.factor;
                        // Zero, negative or NaN factors fall back to 1, which also avoids dividing
                        // by zero.
                        if (!(factor > 0.0F)) {
                            factor = 1.0F;
                        }
                        // Factors within 0.001 of 1 leave the shader unscaled; otherwise the
                        // texture gets the inverse scale, so for example a factor of 2 sets a 0.5
                        // local scale.
                        if (Math.abs(factor - 1.0F) >= 0.001F) {
                            Matrix matrix = new Matrix();
                            float inverse = 1.0F / factor;
                            matrix.setScale(inverse, inverse);
                            shader.setLocalMatrix(matrix);
                        }
                        paint.setShader(shader);
                        paint.setBlendMode(9);
                        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                        // The rectangle starts at the origin of the current, possibly translated,
                        // transform and spans the padded size.
                        FloatRect rect = RectUtils.fromOffsetAndSize(0L, paddedSize);
                        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
                    } finally {
                        paint.paint.reset();
                        PaintStack stack = (PaintStack) holder.pool;
                        if (stack.size < 3) {
                            stack.push(paint);
                        }
                    }
                } finally {
                    ((DrawTransform) drawScope.getDrawContext().transform).translate(-dx, -dy);
                }
            } else {
                // The same texture draw, without translation, for when the translation test fails.
                PaintPoolHolder holder = PaintPool.POOL;
                PaintWrapper paint = PaintPool.obtain(holder);
                PaintStack stack = (PaintStack) holder.pool;
                Paint nativePaint = paint.paint;
                try {
                    nativePaint.setAntiAlias(true);
                    paint.setAlpha(MathUtil.coerceIn(alpha, 0.0F, 1.0F));
                    Shader shader = new BitmapShader(TileBitmaps.load(context), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    float factor = scale.factor;
                    if (!(factor > 0.0F)) {
                        factor = 1.0F;
                    }
                    if (Math.abs(factor - 1.0F) >= 0.001F) {
                        Matrix matrix = new Matrix();
                        float inverse = 1.0F / factor;
                        matrix.setScale(inverse, inverse);
                        shader.setLocalMatrix(matrix);
                    }
                    paint.setShader(shader);
                    paint.setBlendMode(9);
                    DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                    FloatRect rect = RectUtils.fromOffsetAndSize(0L, paddedSize);
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
                } finally {
                    nativePaint.reset();
                    if (stack.size < 3) {
                        stack.push(paint);
                    }
                }
            }
        }
        Brush overlay = this.overlay;
        // Uses the same translation test as the texture; each tile still receives the original
        // offset and the padded size.
        if (((negatedOffset & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L && !Offsets.areEqual(negatedOffset, 0L)) {
            float dx = Float.intBitsToFloat((int) (negatedOffset >> 32));
            float dy = Float.intBitsToFloat((int) (negatedOffset & 0xffffffffL));
            ((DrawTransform) drawScope.getDrawContext().transform).translate(dx, dy);
            try {
                for (LayerTile tile : (List<LayerTile>) LayerUtils.tilesOf(spec)) {
                    ListItemKt.drawTile(drawScope, tile, spec, offset, paddedSize, overlay);
                }
            } finally {
                ((DrawTransform) drawScope.getDrawContext().transform).translate(-dx, -dy);
            }
        } else {
            for (LayerTile tile : (List<LayerTile>) LayerUtils.tilesOf(spec)) {
                ListItemKt.drawTile(drawScope, tile, spec, offset, paddedSize, overlay);
            }
        }
        // The overlay is drawn last and untranslated, covering the current draw size.
        if (overlay != null) {
            DrawScope.drawRect$default(drawScope, overlay, 0L, drawScope.getSize(), 0.0F, null, null, 6, 58);
        }
        return Unit.INSTANCE;
    }

}
