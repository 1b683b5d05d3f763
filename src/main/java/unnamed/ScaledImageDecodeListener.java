/*
 * Handles a decoded image header by setting the allocator shown below and scaling the decode to a
 * size computed from the source dimensions, the requested width and height, and the decode mode of
 * the given key, whatever the mode value.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ScaledImageDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
   public final int targetWidth;
   public final int targetHeight;
   /**
    * Only its decodeMode is read, as the last input to the size computation.
    */
   public final BrowserAssetKey scaleSpec;
   public final int mode;

   public ScaledImageDecodeListener(int targetWidth, int targetHeight, BrowserAssetKey scaleSpec, int mode) {
      super();
      this.mode = mode;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.scaleSpec = scaleSpec;
   }

   @Override
   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      switch(this.mode) {
      case 0: {
         // 1 is ImageDecoder.ALLOCATOR_SOFTWARE
         decoder.setAllocator(1);
         // The sizer returns a pair whose first is the width and second the height, both read as
         // Numbers.
         CopyResult targetSize = ImageSizer.computeTargetSize(info.getSize().getWidth(), info.getSize().getHeight(), this.targetWidth, this.targetHeight, this.scaleSpec.decodeMode);
         int width = ((Number)targetSize.first).intValue();
         int height = ((Number)targetSize.second).intValue();
         // A target size is set only when it differs from the source size, so an image already at
         // the computed size decodes at its own dimensions.
         if (width != info.getSize().getWidth() || height != info.getSize().getHeight()) {
            decoder.setTargetSize(width, height);
         }
         break;
      }
      case 1: {
         decoder.setAllocator(1);
         CopyResult targetSize = ImageSizer.computeTargetSize(info.getSize().getWidth(), info.getSize().getHeight(), this.targetWidth, this.targetHeight, this.scaleSpec.decodeMode);
         int width = ((Number)targetSize.first).intValue();
         int height = ((Number)targetSize.second).intValue();
         if (width != info.getSize().getWidth() || height != info.getSize().getHeight()) {
            decoder.setTargetSize(width, height);
         }
         break;
      }
      default: {
         decoder.setAllocator(1);
         CopyResult targetSize = ImageSizer.computeTargetSize(info.getSize().getWidth(), info.getSize().getHeight(), this.targetWidth, this.targetHeight, this.scaleSpec.decodeMode);
         int width = ((Number)targetSize.first).intValue();
         int height = ((Number)targetSize.second).intValue();
         if (width != info.getSize().getWidth() || height != info.getSize().getHeight()) {
            decoder.setTargetSize(width, height);
         }
      }
      }

   }
}
