/*
 * Draws an ImageSource, which holds either a Bitmap or a Drawable, into a rectangle on an Android
 * Canvas, with an optional tint colour. drawCentered fits the whole image inside the bounds.
 * drawAligned fills the bounds and positions the overflow by alignment fractions. drawNinePatch
 * scales nine-patch state to the bounds. Each of these hands off to drawContent when it does not
 * draw itself. Paints, rectangles and an LRU cache of SRC_ATOP colour filters keyed by tint are
 * reused across calls, so every call mutates shared scratch objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class CanvasImageDrawer {
   /**
    * Flag value 3 combines Paint.ANTI_ALIAS_FLAG (1) and Paint.FILTER_BITMAP_FLAG (2), so bitmaps
    * are smoothed when scaled.
    */
   public final Paint paint = new Paint(3);
   /**
    * Receives the cached tint filter for tinted draws, leaving the plain paint untouched.
    */
   public final Paint tintPaint = new Paint(3);
   public final Paint maskPaint = new Paint(3);
   public final PorterDuffXfermode xfermode;
   public final Path clipPath;
   public final Path outlinePath;
   public final Rect srcRect;
   public final RectF dstRectF;
   public final RectF tempRectF;
   public final RectF bufferRectF;
   /**
    * Keyed by the Integer tint colour and holding at most 32 PorterDuffColorFilter entries, so
    * repeated tints reuse one filter object.
    */
   public final LruCache filterCache;
   public final Matrix matrix;
   public int gradientWidth;
   public int gradientHeight;
   public LinearGradient gradient;

   public CanvasImageDrawer() {
      this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
      this.clipPath = new Path();
      this.outlinePath = new Path();
      this.srcRect = new Rect();
      this.dstRectF = new RectF();
      this.tempRectF = new RectF();
      this.bufferRectF = new RectF();
      this.filterCache = new LruCache<>(32);
      this.matrix = new Matrix();
   }

   public final void drawCentered(Canvas canvas, ImageSource source, RectF bounds, Integer tint) {
      float imageWidth = source.width();
      float imageHeight = source.height();
      // Uses the smaller ratio so the whole image fits. Example: bounds 200x100 and image 50x50
      // give scale min(4, 2) = 2, a 100x100 target, left offset 50 and top offset 0.
      float scale = Math.min(bounds.width() / imageWidth, bounds.height() / imageHeight);
      imageWidth *= scale;
      imageHeight *= scale;
      float left = bounds.left + (bounds.width() - imageWidth) * 0.5F;
      float top = (bounds.height() - imageHeight) * 0.5F + bounds.top;
      RectF target = this.tempRectF;
      target.set(left, top, imageWidth + left, imageHeight + top);
      this.drawContent(canvas, source, target, tint);
   }

   public final void drawAligned(Canvas canvas, ImageSource source, RectF bounds, float alignX, float alignY, float zoom) {
      float imageWidth = source.width();
      float imageHeight = source.height();
      // Uses the larger ratio so the image covers the bounds, then applies zoom. Example: bounds
      // 200x100 and image 50x50 give scale 4 and a 200x200 target. With alignY 0.5 the top becomes
      // 0.5 * (100 - 200) = -50, so the overflow is split evenly.
      float scale = Math.max(bounds.width() / imageWidth, bounds.height() / imageHeight) * zoom;
      imageWidth *= scale;
      imageHeight *= scale;
      // Alignment is clamped to 0..1, so 0 pins the image to the left or top edge and 1 pins it to
      // the right or bottom edge.
      float left = MathUtil.clamp(alignX, 0.0F, 1.0F) * (bounds.width() - imageWidth) + bounds.left;
      float top = MathUtil.clamp(alignY, 0.0F, 1.0F) * (bounds.height() - imageHeight) + bounds.top;
      RectF target = this.dstRectF;
      target.set(left, top, imageWidth + left, imageHeight + top);
      this.drawContent(canvas, source, target, null);
   }

   public final void drawNinePatch(Canvas canvas, ImageSource source, NinePatchState state, RectF bounds, Integer tint) {
      // The nine-patch path needs both state and a bitmap. Otherwise the source is drawn plainly,
      // with the tint, stretched to bounds.
      if (state != null && (Bitmap) source.bitmap != null) {
         Paint tinted = this.tintPaint;
         Paint selected;
         if (tint != null) {
            int color = tint;
            LruCache cache = this.filterCache;
            PorterDuffColorFilter filter = (PorterDuffColorFilter) cache.get(tint);
            if (filter == null) {
               filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
               cache.put(tint, filter);
            }

            tinted.setColorFilter(filter);
            selected = tinted;
         } else {
            selected = this.paint;
         }

         Rect padding = state.padding;
         bounds.getClass();
         selected.getClass();
         // Nothing is drawn when either side of the bounds is zero or negative, or when the patch
         // scale is not positive; this also avoids dividing by zero.
         float min = Math.min(bounds.width(), bounds.height());
         if (!(min <= 0.0F)) {
            float patchScale = state.scale;
            if (!(patchScale <= 0.0F)) {
               // Example: bounds 120x60 and state.scale 30 give factor 2. The state's padding Rect
               // is overwritten with 0,0,60,30 in unscaled units, and the canvas is scaled by 2,
               // so the patch covers the 120x60 bounds.
               float factor = min / patchScale;
               int save = canvas.save();
               canvas.translate(bounds.left, bounds.top);
               canvas.scale(factor, factor);
               padding.set(0, 0, Rounding.roundToInt(bounds.width() / factor), Rounding.roundToInt(bounds.height() / factor));
               state.patch.draw(canvas, padding, selected);
               canvas.restoreToCount(save);
            }
         }

         // Removes the filter so tintPaint does not keep this tint.
         if (tint != null) {
            tinted.setColorFilter(null);
         }

         return;
      }

      this.drawContent(canvas, source, bounds, tint);
   }

   public final void drawContent(Canvas canvas, ImageSource source, RectF bounds, Integer tint) {
      PorterDuffColorFilter filter;
      // A null tint means no filter. Otherwise the filter for that colour is fetched from the
      // cache, or created and cached.
      if (tint != null) {
         int color = tint.intValue();
         Integer key = color;
         LruCache cache = this.filterCache;
         filter = (PorterDuffColorFilter) cache.get(key);
         if (filter == null) {
            filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            cache.put(color, filter);
         }
      } else {
         filter = null;
      }

      Paint tinted = this.tintPaint;
      Paint selected;
      if (tint != null) {
         tinted.setColorFilter(filter);
         selected = tinted;
      } else {
         selected = this.paint;
      }

      // A bitmap takes priority over a drawable. If both are null, nothing is drawn.
      Bitmap bitmap = (Bitmap) source.bitmap;
      if (bitmap != null) {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         Rect src = this.srcRect;
         // The source rect covers the whole bitmap, so the image is stretched to exactly the given
         // bounds with no cropping.
         src.set(0, 0, width, height);
         canvas.drawBitmap(bitmap, src, bounds, selected);
         if (tint != null) {
            tinted.setColorFilter(null);
         }
      } else {
         Drawable drawable = (Drawable) source.drawable;
         if (drawable != null) {
            // The drawable is clipped to the bounds, and its filter is set even when null, which
            // removes a tint left from an earlier call.
            int save = canvas.save();
            canvas.clipRect(bounds);
            drawable.setColorFilter(filter);
            // Float bounds are truncated toward zero by the int casts, so fractional edges may
            // shift the drawable by up to one pixel.
            drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
         }
      }
   }
}
