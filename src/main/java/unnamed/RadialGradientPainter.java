/*
 * Two-argument drawing callback that receives a source Rect and a destination RectF, draws into a
 * Canvas, and stores whether it drew in a ProgressTracker. kind 0 draws a Drawable through the
 * renderer. Any other kind draws a Bitmap held in an ItemsHolder with a radial gradient bounded by
 * the clip rect. Both paths turn the float alpha into a 0–255 value the same way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class RadialGradientPainter implements Invokable {
    /**
     * Selects the drawing mode and how source is cast: a Drawable for 0, an ItemsHolder otherwise.
     */
    public final int kind;
    public final ProgressTracker result;
    public final RenderOptions options;
    public final Canvas canvas;
    public final Object source;
    public final float alpha;

    public RadialGradientPainter(ProgressTracker result, RenderOptions renderOptions, Canvas canvas, Object obj, float alpha, int n) {
        this.kind = n;
        this.result = result;
        this.options = renderOptions;
        this.canvas = canvas;
        this.source = obj;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean drawn = false;
        float alpha = this.alpha;
        Object source = this.source;
        RenderOptions renderOptions = this.options;
        ProgressTracker progressTracker = this.result;
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) source;
                Rect rect = (Rect) first;
                RectF rectF = (RectF) second;
                rect.getClass();
                rectF.getClass();
                // Alpha is clamped to 0..1, scaled and truncated. For example, 0.5 gives 127, 1.7
                // gives 255 and -0.2 gives 0.
                progressTracker.value = renderOptions.renderer.drawDrawable(this.canvas, drawable, rect, rectF, renderOptions.clipRect, MathUtil.clampInt((int) (MathUtil.clampFloat(alpha, 0.0f, 1.0f) * 255.0f), 0, 255), renderOptions.radiusStart, renderOptions.radiusEnd);
                return unit;
            }
        }
        ItemsHolder holder = (ItemsHolder) source;
        Rect rect = (Rect) first;
        RectF rectF = (RectF) second;
        rect.getClass();
        rectF.getClass();
        GradientRenderer renderer = renderOptions.renderer;
        Bitmap bitmap = (Bitmap) holder.bitmap;
        RectF clipRect = renderOptions.clipRect;
        int alphaValue = MathUtil.clampInt((int) (MathUtil.clampFloat(alpha, 0.0f, 1.0f) * 255.0f), 0, 255);
        float radiusStart = renderOptions.radiusStart;
        float radiusEnd = renderOptions.radiusEnd;
        renderer.getClass();
        bitmap.getClass();
        clipRect.getClass();
        // Nothing is drawn, and drawn stays false, when the bitmap is recycled, alpha rounds to 0,
        // the source rect has no area, or either target rect is empty. For example, alpha 0.003
        // gives 0.
        if (!bitmap.isRecycled() && alphaValue > 0 && rect.width() > 0 && rect.height() > 0 && !rectF.isEmpty() && !clipRect.isEmpty()) {
            RadialGradient gradient = renderer.createGradient(clipRect, radiusStart, radiusEnd);
            int sdk = Build.VERSION.SDK_INT;
            Canvas canvas = this.canvas;
            // From API 33, the bitmap shader and the gradient go into one paint, drawn over the
            // clip rect. Earlier versions pass the gradient to the renderer's drawBitmap instead.
            if (sdk >= 33) {
                BitmapShader shader = renderer.createShader(bitmap, rect, rectF);
                renderer.drawShader(canvas, clipRect, alphaValue, GradientRenderer.createPaint(renderer.paint, bitmap, shader, gradient).paintResult);
            } else {
                renderer.drawBitmap(canvas, bitmap, rect, rectF, clipRect, alphaValue, gradient);
            }
            drawn = true;
        }
        progressTracker.value = drawn;
        return unit;
    }
}
