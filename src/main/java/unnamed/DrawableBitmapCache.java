/*
 * Renders the current frame of an Animatable drawable into a reused ARGB_8888 bitmap,
 * center-cropped to a size derived from the target. If the drawable, the frame time and all sizes
 * match the previous call, it returns the previous bitmap without drawing. The fields hold the key
 * of the last render. reset clears that key, forcing the next call to draw, and recycle also drops
 * the bitmap. One Canvas and one RectF are reused, so a new bitmap is allocated only when the size
 * changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class DrawableBitmapCache {
    /**
     * Long.MIN_VALUE is set by the constructor and by reset, so the first render never matches the
     * cache.
     */
    public long cachedTime;
    public int cachedBitmapWidth;
    public int cachedBitmapHeight;
    public int cachedTargetWidth;
    public int cachedTargetHeight;
    public Bitmap bitmap;
    public AnimatedImageResource drawable;
    public int cachedDrawableHeight;
    public int cachedDrawableWidth;
    public boolean rendered;
    public boolean cacheValid;

    public final Canvas canvas = new Canvas();
    public final RectF bounds = new RectF();

    public DrawableBitmapCache() {
        this.cachedTime = Long.MIN_VALUE;
    }

    /**
     * Returns null when the inner drawable is null or not Animatable. Every size is clamped to at
     * least 1, so a 0x0 target is treated as 1x1.
     */
    public final Bitmap renderToBitmap(AnimatedImageResource drawable, int targetWidth, int targetHeight) {
        float scale;
        Drawable innerDrawable = drawable.drawable;
        if ((innerDrawable != null) && (innerDrawable instanceof Animatable)) {
            int inW = Math.max(1, drawable.getWidth());
            int inH = Math.max(1, drawable.getHeight());
            int outW = Math.max(1, targetWidth);
            int outH = Math.max(1, targetHeight);
            long packed = DrawableSizeUtils.pack(inW, inH, outW, outH);
            // pack returns the bitmap width in the high 32 bits and the height in the low 32 bits.
            int bitmapW = (int) (packed >>> 32);
            int bitmapH = (int) (packed & 0xFFFFFFFFL);
            long now = SystemClock.uptimeMillis();
            // Two calls that compute the same nextFrame are treated as the same frame and may
            // share the cached bitmap.
            long nextFrame = now + DrawableSizeUtils.delayFor(now, 6, 0L);

            // Reuse the last render while every input is unchanged.
            Bitmap cached = this.bitmap;
            boolean sameDrawable = (drawable == this.drawable);
            boolean sameTime = (nextFrame == this.cachedTime);
            boolean sameInW = (inW == this.cachedDrawableWidth);
            boolean sameInH = (inH == this.cachedDrawableHeight);
            boolean sameOutW = (outW == this.cachedTargetWidth);
            boolean sameOutH = (outH == this.cachedTargetHeight);
            boolean sameBmpW = (bitmapW == this.cachedBitmapWidth);
            boolean sameBmpH = (bitmapH == this.cachedBitmapHeight);
            boolean valid = this.cacheValid;
            // A recycled bitmap never counts as a cached render, even if every other key matches.
            boolean hasCachedRender = (cached != null) && !cached.isRecycled();
            if (sameDrawable && sameTime && sameInW && sameInH && sameOutW && sameOutH && sameBmpW && sameBmpH && valid && hasCachedRender) {
                return cached;
            }

            Bitmap workingBitmap = this.bitmap;
            Canvas canvas = this.canvas;
            // The same bitmap object is redrawn in place unless its size changes, so a caller that
            // kept an earlier result sees it overwritten by later renders.
            boolean needsNewBitmap = (workingBitmap == null) || workingBitmap.isRecycled() || (workingBitmap.getWidth() != bitmapW) || (workingBitmap.getHeight() != bitmapH);
            if (needsNewBitmap) {
                // The canvas is detached before the old bitmap is dropped, so it never points at a
                // bitmap that is no longer held.
                canvas.setBitmap(null);
                this.bitmap = null;
                workingBitmap = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
                this.bitmap = workingBitmap;
                canvas.setBitmap(workingBitmap);
            }
            if (workingBitmap == null) {
                return null;
            }

            // Clearing to transparent stops the previous frame from showing through transparent
            // areas of the new one.
            workingBitmap.eraseColor(0);

            // Center-crop the drawable into the bitmap.
            float scaleX = (float) bitmapW / inW;
            float scaleY = (float) bitmapH / inH;
            // Taking the larger scale gives a center crop. For example, a 100x50 drawable in a
            // 200x200 bitmap gives scaleX 2 and scaleY 4, so scale is 4. The drawable becomes
            // 400x200 with left at -100, and the clip trims the overflow.
            scale = Math.max(scaleX, scaleY);
            if (scale < 0.0001f) {
                scale = 0.0001f;
            }

            float scaledWidth = inW * scale;
            float scaledHeight = inH * scale;
            float left = (bitmapW - scaledWidth) * 0.5f;
            float top = (bitmapH - scaledHeight) * 0.5f;
            float right = (bitmapW + scaledWidth) * 0.5f;
            float bottom = (bitmapH + scaledHeight) * 0.5f;

            RectF bounds = this.bounds;
            bounds.set(left, top, right, bottom);

            // Saving and restoring the state keeps the clip and transform from piling up on the
            // shared canvas across calls.
            int saveCount = canvas.save();
            canvas.clipRect(0.0f, 0.0f, bitmapW, bitmapH);
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(scale, scale);

            // Alpha is forced to 255 so the bitmap holds fully opaque pixels, then restored so the
            // drawable's own alpha is unchanged.
            int originalAlpha = innerDrawable.getAlpha();
            innerDrawable.setAlpha(255);
            innerDrawable.setBounds(0, 0, Rounding.roundToInt(inW), Rounding.roundToInt(inH));
            innerDrawable.draw(canvas);
            innerDrawable.setAlpha(originalAlpha);
            canvas.restoreToCount(saveCount);

            // The cache key is stored only after a successful draw.
            this.drawable = drawable;
            this.cachedTime = nextFrame;
            this.cachedDrawableWidth = inW;
            this.cachedDrawableHeight = inH;
            this.cachedTargetWidth = outW;
            this.cachedTargetHeight = outH;
            this.cachedBitmapWidth = bitmapW;
            this.cachedBitmapHeight = bitmapH;
            this.cacheValid = true;
            this.rendered = true;
            return workingBitmap;
        } else {
            return null;
        }
    }

    public final Bitmap renderDrawable(AnimatedImageResource drawable, int targetWidth, int targetHeight) {
        return this.renderToBitmap(drawable, targetWidth, targetHeight);
    }

    /**
     * Detaches the canvas and drops the reference without calling Bitmap.recycle on it.
     */
    public final void recycle() {
        canvas.setBitmap(null);
        bitmap = null;
        reset();
    }

    /**
     * The bitmap is kept, so the next render can reuse it if the size is unchanged.
     */
    public final void reset() {
        drawable = null;
        cachedTime = Long.MIN_VALUE;
        cachedDrawableWidth = 0;
        cachedDrawableHeight = 0;
        cachedTargetWidth = 0;
        cachedTargetHeight = 0;
        cachedBitmapWidth = 0;
        cachedBitmapHeight = 0;
        cacheValid = false;
        rendered = false;
    }
}
