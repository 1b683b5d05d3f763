/*
 * Wraps a shadow bitmap in a NinePatch so it can stretch around any rectangle. The constructor
 * computes four stretch bounds from the inset, blur, scale and corner radius, then packs them into
 * the byte chunk that NinePatch's constructor takes. draw grows the target rectangle by the inset
 * and blur, and paints the patch into a single reused Rect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NinePatchShadow {

    public final Bitmap bitmap;

    public final NinePatch patch;

    public final float inset;

    public final float radius;

    public final Rect bounds;

    public NinePatchShadow(Bitmap bitmap, float inset, float blur, float scale, float cornerRadius) {

        this.bitmap = bitmap;
        this.inset = inset;
        this.radius = blur;

        float pad = inset + blur;

        // Example: with inset 2, blur 4, scale 10 and corner radius 3, pad is 6. Left and right
        // then round to 9, and top and bottom to 13.
        int left = ComposeRenderer2.roundToInt(pad + cornerRadius);
        int top = ComposeRenderer2.roundToInt(pad + scale - cornerRadius);
        int right = ComposeRenderer2.roundToInt(pad + cornerRadius);
        int bottom = ComposeRenderer2.roundToInt(pad + scale - cornerRadius);

        // Four single bytes plus twenty ints fill exactly 84 bytes, and the ints are written in
        // native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());

        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);

        buffer.putInt(0);
        buffer.putInt(0);

        for (int i = 0; i < 4; i++) buffer.putInt(0);

        buffer.putInt(0);

        buffer.putInt(left);
        buffer.putInt(top);
        buffer.putInt(right);
        buffer.putInt(bottom);

        for (int i = 0; i < 9; i++) buffer.putInt(1);

        byte[] data = buffer.array();

        this.patch = new NinePatch(bitmap, data, "xmb-shadow");

        this.bounds = new Rect();
    }

    public final void draw(Canvas canvas, RectF bounds, Paint paint) {

        // A recycled bitmap is skipped, so nothing is drawn.
        if (bitmap.isRecycled()) return;

        int left = ComposeRenderer2.roundToInt(bounds.left - inset);
        int top = ComposeRenderer2.roundToInt(bounds.top - inset);
        // Only the right and bottom edges gain the blur extent, taken as its absolute value.
        // Bounds (10,10,50,30) with inset 2 and radius 4 become (8,8,56,36).
        int right = ComposeRenderer2.roundToInt(bounds.right + inset + Math.abs(radius));
        int bottom = ComposeRenderer2.roundToInt(bounds.bottom + inset + Math.abs(radius));

        this.bounds.set(left, top, right, bottom);

        patch.draw(canvas, this.bounds, paint);
    }
}
