/*
 * Accepts partial images from ImageDecoder: returning true keeps what was decoded instead of
 * throwing.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecodeListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
