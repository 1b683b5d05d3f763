/*
 * Holds an Android Bitmap and exposes it through BitmapSource.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapWrapper implements BitmapSource {
    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
