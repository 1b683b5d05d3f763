/*
 * On each invoke, draws a blurred rectangle the size of the draw area into a new padded bitmap. It
 * then draws that bitmap through a ShadowPainter with density-scaled offsets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class ShadowBlurEffect implements Function1 {
    public final float blurRadius;
    public final float offsetX;
    public final float offsetY;
    public final long color;

    public ShadowBlurEffect(float blurRadius, float offsetX, float offsetY, long color) {
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;
        drawScope.getClass();
        // Each value is multiplied by density. The radius is floored at 0.01 because
        // BlurMaskFilter rejects a radius of zero or less.
        float radius = drawScope.getDensity() * this.blurRadius;
        if (radius < 0.01f) {
            radius = 0.01f;
        }
        float offsetXPx = drawScope.getDensity() * this.offsetX;
        float offsetYPx = drawScope.getDensity() * this.offsetY;
        // The size is packed in one long, with width in the high 32 bits and height in the low 32.
        // Half the smaller side rounds the shorter edges fully.
        float cornerRadius = Math.min(Float.intBitsToFloat((int) (drawScope.size.getPackedSize() >> 32)), Float.intBitsToFloat((int) (drawScope.size.getPackedSize() & 0xFFFFFFFFL))) / 2.0f;
        // Padding leaves room for the blur on every side. For example, density 2 and blurRadius 3
        // give radius 6 and padding 10, so a 100 by 40 area needs a 120 by 60 bitmap, with corner
        // radius 20.
        int padding = (int) (radius * 1.5f) + 1;
        float rectWidth = Float.intBitsToFloat((int) (drawScope.size.getPackedSize() >> 32));
        float rectHeight = Float.intBitsToFloat((int) (drawScope.size.getPackedSize() & 0xFFFFFFFFL));
        int shadowColor = ColorUtils2.toArgb(this.color);
        float bitmapWidth = padding * 2;
        int w = (int) (rectWidth + bitmapWidth);
        int h = (int) (bitmapWidth + rectHeight);
        // Each side is clamped to at least 1 because createBitmap throws on a zero or negative
        // size.
        Bitmap bitmap = Bitmap.createBitmap(w < 1 ? 1 : w, h < 1 ? 1 : h, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(shadowColor);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        float left = padding;
        float top = padding;
        float right = padding + rectWidth;
        float bottom = padding + rectHeight;
        // A zero-length side gives cornerRadius 0, so a plain rectangle is drawn instead.
        if (cornerRadius > 0.0f) {
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRect(left, top, right, bottom, paint);
        }
        BitmapBrush brush = new BitmapBrush(bitmap);
        // The padding travels with the pixel offsets into ShadowPainter alongside the bitmap
        // brush.
        return drawScope.drawWith(new ShadowPainter(brush, offsetXPx, padding, offsetYPx));
    }
}
