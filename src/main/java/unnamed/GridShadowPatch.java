/*
 * Wraps a bitmap in a NinePatch whose serialized chunk is built here by hand, carrying the four
 * padding values passed in, and keeps the given width and height alongside it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class GridShadowPatch {
    public final NinePatch patch;
    public final int        width;
    public final int        height;
    public final Rect       padding;

    public GridShadowPatch(Bitmap bitmap, int width, int height, int padLeft, int padRight, int padTop, int padBottom) {
        this.width = width;
        this.height = height;

        // Serialized nine-patch chunk: two x divs, two y divs and nine regions.
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);
        buffer.putInt(0);
        buffer.putInt(0);
        // The padding ints are written in the order left, right, top, bottom, which follows the
        // argument order and not Rect's left, top, right, bottom.
        buffer.putInt(padLeft);
        buffer.putInt(padRight);
        buffer.putInt(padTop);
        buffer.putInt(padBottom);
        buffer.putInt(0);
        for (int i = 0; i < 4; i++) {
            buffer.putInt(0);
        }
        for (int i = 0; i < 9; i++) {
            buffer.putInt(1);
        }
        byte[] chunk = buffer.array();

        // The chunk array is the buffer's full backing array of 84 bytes, and "grid-shadow" is
        // passed as the patch's name.
        patch = new NinePatch(bitmap, chunk, "grid-shadow");

        padding = new Rect();
    }
}
