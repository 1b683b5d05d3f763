/*
 * Draws image resources onto a canvas for a frame. One method paints a cropped image into an
 * enlarged, centered rect under a cached vertical fade gradient. Another draws an image centered
 * and fitted to a viewport, with alpha taken from the handle's width. Both methods overwrite
 * shared scratch rectangles and paints on each call. clampStartTime lowers a stored start time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public final class FrameRenderer
{

    public final ArrowPaint pathCache;
    public final PillMeasurer textLayoutCache;
    public final CrossfadeController imageCache;
    public final ImageLoader fontCache;
    public final ImageResolver maskCache;
    public final Rect sourceRect;
    public final RectF destRect;
    public final RectF dirtyRect;
    public final RenderResources drawable;
    public final FadeState gradientCache;
    public final AssetCallback callback;
    public final RecenterIndicator animation;

    public long minTime;
    public Long lastFrameTime;
    public int frameCount;
    public boolean useGradient;
    public boolean useBitmap;
    public boolean useMask;
    public BrowserAssetKey currentState;
    public int cacheVersion;
    public int width;
    public int height;
    public boolean dirty;
    public boolean visible;

    public FrameRenderer(AssetCallback assetcallback, RenderResources renderresources, RecenterIndicator recenterindicator)
    {
        super();
        gradientCache = new FadeState();
        pathCache = new ArrowPaint(9);
        textLayoutCache = new PillMeasurer();
        imageCache = new CrossfadeController();
        fontCache = new ImageLoader();
        maskCache = new ImageResolver();
        // Scratch rectangles reused by the draw methods; their contents are overwritten on every
        // call.
        sourceRect = new Rect();
        destRect = new RectF();
        dirtyRect = new RectF();
        // minTime starts at Long.MIN_VALUE; frameCount and cacheVersion start at -1.
        minTime = 0x8000000000000000L;
        frameCount = -1;
        useGradient = true;
        useBitmap = true;
        useMask = true;
        cacheVersion = -1;
        // getClass() throws NullPointerException for a null callback, so the callback field is
        // non-null.
        assetcallback.getClass();
        callback = assetcallback;
        drawable = renderresources;
        animation = recenterindicator;
    }

    public final void drawGradientOverlay(Canvas canvas, AnimatedImageResource animatedresource, float f, float f1, LayoutConfig layoutconfig, ItemStyle itemstyle)
    {
        // An alpha of 0 or less draws nothing.
        if (f <= 0.0F)
        {
            return;
        }
        float f2 = canvas.getWidth();
        float f3 = canvas.getHeight();
        // f1 is a zoom factor: the destination rect grows by (f1 - 1) / 2 of the canvas on each
        // side, around the canvas center. Example: canvas 1000x500 and f1 1.2 give (-100, -50,
        // 1100, 550).
        float f4 = f1 - 1.0F;
        float f5 = f2 * f4 * 0.5F;
        float f6 = f4 * f3 * 0.5F;
        RectF rectf = destRect;
        rectf.set(-f5, -f6, f5 + f2, f6 + f3);
        int imageWidth = animatedresource.getWidth();
        BrowserAssetKey assetkey = animatedresource.key;
        int imageHeight = animatedresource.getHeight();
        // When a style is given, its anchor and scale replace the asset's crop values.
        float f7 = itemstyle != null ? itemstyle.anchorX : assetkey.cropAnchorX;
        float f8 = itemstyle != null ? itemstyle.anchorY : assetkey.cropAnchorY;
        float f9 = itemstyle != null ? itemstyle.scale : assetkey.cropScale;
        BoxSizeKt.computeSourceRect(sourceRect, imageWidth, imageHeight, f2, f3, f7, f8, f9);
        Paint imagePaint = ((PaintSet)drawable.paints).overlayPaint;
        float fade = layoutconfig.fadeAmount;
        boolean flag = layoutconfig.mirrored;
        FadeState fadestate = gradientCache;
        Paint paint = fadestate.paint;
        RectF layerBounds = fadestate.bounds;
        Rect rect = sourceRect;
        int i = canvas.getWidth();
        int j = canvas.getHeight();
        int ai[] = fadestate.colors;
        // The fade is clamped to 0..1, and the gradient is rebuilt only when it is missing or when
        // the canvas size or fade has changed since the last build.
        float f10 = MathUtil.clamp(fade, 0.0F, 1.0F);
        if (fadestate.gradient == null || fadestate.lastWidth != i || fadestate.lastHeight != j || fadestate.lastFade != f10)
        {
            fadestate.lastWidth = i;
            fadestate.lastHeight = j;
            fadestate.lastFade = f10;
            fadestate.updatePositions(f10);
            // a fade fully off or fully on keeps every stop opaque
            int fullyOpaque = !(f10 <= 0.0F) && !(f10 >= 1.0F) ? 0 : 1;
            int length = ai.length;
            for (int k = 0; k < length; k++)
            {
                // In the partial-fade case, stops from index 2 onward get alpha 0 and the first
                // two stay opaque; all stops are white.
                ai[k] = Color.argb(fullyOpaque == 0 && k >= 2 ? 0 : 255, 255, 255, 255);
            }

            // A canvas height below 1 is treated as 1, so the gradient always has a nonzero
            // length.
            float f11 = j < 1 ? 1 : j;
            fadestate.gradient = new LinearGradient(0.0F, 0.0F, 0.0F, f11, fadestate.colors, fadestate.positions, Shader.TileMode.CLAMP);
        }
        layerBounds.set(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
        // The layer alpha is f clamped to 0..1 and scaled to 0..255. Example: 0.5 gives 127.
        int saveCount = canvas.saveLayerAlpha(layerBounds, (int)(MathUtil.clamp(f, 0.0F, 1.0F) * 255F));
        // The image is drawn into the offscreen layer first and the gradient rect is painted over
        // it. restoreToCount then composites the layer at the saved alpha.
        DrawableFitter.drawFitted(animatedresource, canvas, rect, rectf, imagePaint, !flag, true);
        paint.setShader(fadestate.gradient);
        canvas.drawRect(layerBounds, paint);
        // The shader is cleared so that the cached paint does not keep the gradient after this
        // draw.
        paint.setShader(null);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Centers the image horizontally at half the canvas width plus f. The vertical center comes
     * from measureHeight. The size is the fit scale times f1, and handlebounds.width sets the
     * opacity.
     */
    public final void drawBitmapWithAlpha(Canvas canvas, HandleBounds handlebounds, ViewportSize size, float f, float f1, float f2, 
            LayoutConfig layoutconfig)
    {
        if (handlebounds.width <= 0.0F)
        {
            return;
        }
        AnimatedImageResource animatedresource = handlebounds.getHandle();
        int imageWidth = animatedresource.getWidth();
        // Image sizes below 1 are treated as 1, so the fit ratios never divide by zero.
        float f5 = imageWidth < 1 ? 1 : imageWidth;
        int imageHeight = animatedresource.getHeight();
        float f3 = imageHeight >= 1 ? imageHeight : 1;
        // The smaller ratio keeps the whole image inside the viewport. Example: viewport 400x300
        // and image 200x100 give min(2, 3) = 2, then multiplied by f1.
        float scale = Math.min(size.width / f5, size.height / f3) * f1;
        float centerX = canvas.getWidth() * 0.5F + f;
        int canvasHeight = canvas.getHeight();
        float centerY = textLayoutCache.measureHeight(f2, canvasHeight, layoutconfig.compact);
        float halfWidth = f5 * scale * 0.5F;
        float halfHeight = f3 * scale * 0.5F;
        RectF rectf = dirtyRect;
        rectf.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        sourceRect.set(0, 0, animatedresource.getWidth(), animatedresource.getHeight());
        Paint paint = ((PaintSet)drawable.paints).alphaPaint;
        int alpha = paint.getAlpha();
        // Width 0..1 maps to alpha 0..255, clamped. The shared paint's previous alpha is put back
        // after drawing.
        paint.setAlpha(MathUtil.clampInt((int)(handlebounds.width * 255F), 0, 255));
        DrawableFitter.drawInto(animatedresource, canvas, sourceRect, rectf, paint, false, false, 48);
        paint.setAlpha(alpha);
    }

    /**
     * Keeps the smaller of the stored value and l floored at 0. Example: stored 20, then l = -3
     * gives 0. On the first call (null) the result is min(l, max(l, 0)), which is l itself.
     */
    public final void clampStartTime(long l)
    {
        Long long1 = lastFrameTime;
        lastFrameTime = Math.min(long1 != null ? long1.longValue() : l, l < 0L ? 0L : l);
    }
}
