/*
 * Draws a CacheValue's bitmap or drawable into a destination RectF, either fitted, so a centered
 * crop of the source rect matches the destination's aspect ratio, or cropped, so the content is
 * scaled to cover the destination and centered. For drawables both paths start or stop the cached
 * animation, clip and transform the canvas, then draw either a rendered frame bitmap or the
 * drawable itself, restoring the canvas state and the drawable's alpha afterwards. The
 * WithDefaults variants turn mask bits into argument overrides before delegating.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class DrawableFitter {
    /**
     * Shared scratch rect used by every frame-bitmap draw; its bounds are reset on each use.
     */
    public static final RectF tempRect = new RectF();

    /**
     * Narrows rect in place to the destination's aspect ratio, centered; 200x100 into 100x100
     * gives ratio 2 > 1, newWidth = 100 and newLeft = left + 50. Equal ratios or a non-positive
     * side leave rect unchanged.
     */
    public static final void fitCenterInside(Rect rect, RectF rectF) {
        int width = rect.width();
        int height = rect.height();
        float targetWidth = rectF.width();
        float targetHeight = rectF.height();
        if (width <= 0 || height <= 0 || targetWidth <= 0.0f || targetHeight <= 0.0f) {
            return;
        }
        int left = rect.left;
        int top = rect.top;
        float targetRatio = targetWidth / targetHeight;
        float widthF = width;
        float heightF = height;
        float ratio = widthF / heightF;
        // Shrink the source rect to the target's aspect ratio, keeping it centered
        if (ratio > targetRatio) {
            // Clamping to 1..width keeps the cropped width at least one pixel and never wider than
            // the source.
            int newWidth = MathUtil.clamp(ComposeRenderer2.roundToInt(heightF * targetRatio), 1, width);
            int newLeft = ((width - newWidth) / 2) + left;
            rect.set(newLeft, top, newWidth + newLeft, top + height);
            return;
        }
        if (ratio < targetRatio) {
            int newHeight = MathUtil.clamp(ComposeRenderer2.roundToInt(widthF / targetRatio), 1, height);
            int newTop = ((height - newHeight) / 2) + top;
            rect.set(left, newTop, width + left, newHeight + newTop);
        }
    }

    public static final void drawFitted(CacheValue cacheValue, Canvas canvas, Rect rect, RectF rectF, Paint paint, boolean animate, boolean forceHardware) {
        cacheValue.getClass();
        canvas.getClass();
        rect.getClass();
        rectF.getClass();
        paint.getClass();
        Bitmap bitmap = cacheValue.bitmap;
        if (bitmap != null) {
            fitCenterInside(rect, rectF);
            canvas.drawBitmap(bitmap, rect, rectF, paint);
            return;
        }
        fitCenterInside(rect, rectF);
        Drawable drawable = cacheValue.drawable;
        // Nothing is drawn when there is no drawable or when either rect is empty after fitting.
        if (drawable == null || rect.width() <= 0 || rect.height() <= 0 || rectF.width() <= 0.0f || rectF.height() <= 0.0f) {
            return;
        }
        boolean drawDirectly = false;
        boolean animating = animate && SdkCheck.supportsHardwareAnimation();
        // While animating, a pending stop is cancelled and the animation started unless the value
        // is released; otherwise a stop is scheduled.
        if (animating) {
            if (!cacheValue.released) {
                cacheValue.cancelPendingStop();
                if (cacheValue.startAnimation()) {
                    cacheValue.notifyFrameChanged();
                }
            }
        } else {
            cacheValue.scheduleStopIfUnused();
        }
        float scaleX = rectF.width() / rect.width();
        float scaleY = rectF.height() / rect.height();
        int saveCount = canvas.save();
        canvas.clipRect(rectF);
        // Translating then scaling maps rect onto rectF; rect left 50, rectF left 0 and scale 2
        // give a translation of -100, so x = 50 lands at 0.
        canvas.translate(rectF.left - (rect.left * scaleX), rectF.top - (rect.top * scaleY));
        canvas.scale(scaleX, scaleY);
        // Drawing the drawable directly needs animation on a hardware canvas plus either
        // forceHardware or an Animatable icon; then the frame cache is cleared and no frame is
        // rendered.
        if (animating && canvas.isHardwareAccelerated() && (forceHardware || ((cacheValue.drawable instanceof Animatable) && cacheValue.key.kind == ItemType.Icon))) {
            drawDirectly = true;
        }
        if (drawDirectly) {
            cacheValue.clearFrameCache();
        }
        Bitmap frame = (!animating || drawDirectly) ? null : cacheValue.renderFrame();
        if (frame == null || frame.isRecycled()) {
            // The paint's alpha applies only for this draw; the drawable's own alpha is put back
            // afterwards.
            int alpha = drawable.getAlpha();
            drawable.setAlpha(paint.getAlpha());
            int width = cacheValue.getWidth();
            // Width and height below 1 are raised to 1 so the bounds are never empty.
            if (width < 1) {
                width = 1;
            }
            int height = cacheValue.getHeight();
            drawable.setBounds(0, 0, width, height >= 1 ? height : 1);
            drawable.draw(canvas);
            drawable.setAlpha(alpha);
        } else {
            int frameWidth = cacheValue.getWidth();
            float width = frameWidth < 1 ? 1.0f : frameWidth;
            int frameHeight = cacheValue.getHeight();
            float height = frameHeight >= 1 ? frameHeight : 1.0f;
            RectF bounds = tempRect;
            bounds.set(0.0f, 0.0f, width, height);
            canvas.drawBitmap(frame, (Rect) null, bounds, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Bit 16 of mask forces animate to true; forceHardware is always false here.
     */
    public static void drawFittedWithDefaults(CacheValue cacheValue, Canvas canvas, Rect rect, RectF rectF, Paint paint, boolean animate, int mask) {
        boolean animateOrDefault = (mask & 16) != 0 ? true : animate;
        drawFitted(cacheValue, canvas, rect, rectF, paint, animateOrDefault, false);
    }

    /**
     * Unlike drawFitted, the source rect is used only on the bitmap path, and the drawable is
     * scaled to cover rectF rather than cropped to its ratio.
     */
    public static final void drawCropped(CacheValue cacheValue, Canvas canvas, Rect rect, RectF rectF, Paint paint, boolean animate, boolean forceHardware) {
        cacheValue.getClass();
        rect.getClass();
        rectF.getClass();
        paint.getClass();
        Bitmap bitmap = cacheValue.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, rect, rectF, paint);
            return;
        }
        Drawable drawable = cacheValue.drawable;
        if (drawable == null) {
            return;
        }
        boolean animating = animate && SdkCheck.supportsHardwareAnimation();
        if (animating) {
            if (!cacheValue.released) {
                cacheValue.cancelPendingStop();
                if (cacheValue.startAnimation()) {
                    cacheValue.notifyFrameChanged();
                }
            }
        } else {
            cacheValue.scheduleStopIfUnused();
        }
        int frameWidth = cacheValue.getWidth();
        float width = frameWidth < 1 ? 1.0f : frameWidth;
        int frameHeight = cacheValue.getHeight();
        float height = frameHeight < 1 ? 1.0f : frameHeight;
        // Scale to cover the target rect, centered
        float scale = Math.max(rectF.width() / width, rectF.height() / height);
        // The 1e-4 floor keeps the scale positive when rectF is empty.
        if (scale < 1.0E-4f) {
            scale = 1.0E-4f;
        }
        int saveCount = canvas.save();
        canvas.clipRect(rectF);
        canvas.translate(rectF.left + ((rectF.width() - (width * scale)) * 0.5f), rectF.top + ((rectF.height() - (height * scale)) * 0.5f));
        canvas.scale(scale, scale);
        boolean drawDirectly = animating && canvas.isHardwareAccelerated() && (forceHardware || ((cacheValue.drawable instanceof Animatable) && cacheValue.key.kind == ItemType.Icon));
        if (drawDirectly) {
            cacheValue.clearFrameCache();
        }
        Bitmap frame = (!animating || drawDirectly) ? null : cacheValue.renderFrame();
        if (frame == null || frame.isRecycled()) {
            int alpha = drawable.getAlpha();
            drawable.setAlpha(paint.getAlpha());
            drawable.setBounds(0, 0, ComposeRenderer2.roundToInt(width), ComposeRenderer2.roundToInt(height));
            drawable.draw(canvas);
            drawable.setAlpha(alpha);
        } else {
            RectF bounds = tempRect;
            bounds.set(0.0f, 0.0f, width, height);
            canvas.drawBitmap(frame, (Rect) null, bounds, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    public static void drawCroppedWithDefaults(CacheValue cacheValue, Canvas canvas, Rect rect, RectF rectF, Paint paint, boolean animate, boolean forceHardware, int mask) {
        // Bit 16 forces animate to true and bit 32 forces forceHardware to false.
        boolean animateOrDefault = (mask & 16) != 0 ? true : animate;
        boolean forceHardwareOrDefault = (mask & 32) != 0 ? false : forceHardware;
        drawCropped(cacheValue, canvas, rect, rectF, paint, animateOrDefault, forceHardwareOrDefault);
    }
}
