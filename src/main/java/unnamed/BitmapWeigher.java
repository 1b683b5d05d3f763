/*
 * An LruCache whose entry weight depends on kind. Kind 2 weighs String-keyed Bitmap entries in
 * kilobytes, and any other kind keeps LruCache's default weight of one per entry.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapWeigher extends LruCache {
    public final int kind;

    public BitmapWeigher(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public int sizeOf(Object key, Object value) {
        switch (this.kind) {
            case 2:
                String str = (String) key;
                Bitmap bitmap = (Bitmap) value;
                str.getClass();
                bitmap.getClass();
                // Integer division truncates, so a 100x100 ARGB_8888 bitmap of 40000 bytes weighs
                // 39.
                return bitmap.getByteCount() / 1024;
            default:
                return super.sizeOf(key, value);
        }
    }
}
