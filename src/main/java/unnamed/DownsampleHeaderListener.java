/*
 * When ImageDecoder reports an image header, picks a power-of-two downsampling factor and asks the
 * decoder for the reduced target size.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class DownsampleHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedHeight;
    public final int requestedWidth;

    public DownsampleHeaderListener(int requestedWidth, int requestedHeight) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int sampleSize;
        decoder.getClass();
        info.getClass();
        source.getClass();
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        // An unknown or non-positive dimension on either the image or the request turns
        // downsampling off.
        if (width <= 0 || height <= 0 || this.requestedWidth <= 0 || this.requestedHeight <= 0) {
            sampleSize = 1;
        } else {
            // Largest power-of-two sample size that keeps both sides at least 90% of the requested size
            sampleSize = 1;
            while (true) {
                int next = sampleSize * 2;
                float f = next;
                // Example: a 4000x3000 image with 1000x750 requested goes to 2 (2000≥900,
                // 1500≥675), then 4 (1000≥900, 750≥675), and stops before 8 (500<900), leaving 4.
                if (!(width / f >= this.requestedWidth * 0.9f) || !(height / f >= this.requestedHeight * 0.9f)) {
                    break;
                } else {
                    sampleSize = next;
                }
            }
        }
        // With a factor of 1 the decoder's size is left untouched; otherwise each divided side is
        // clamped to at least 1 pixel.
        if (sampleSize > 1) {
            int width2 = info.getSize().getWidth() / sampleSize;
            if (width2 < 1) {
                width2 = 1;
            }
            int height2 = info.getSize().getHeight() / sampleSize;
            decoder.setTargetSize(width2, height2 >= 1 ? height2 : 1);
        }
    }
}
