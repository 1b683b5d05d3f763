/*
 * Factory that produces an ImageDecoder-based decode task only when the requested bitmap config is
 * ARGB_8888 or HARDWARE. The source must also convert to an ImageDecoder.Source; each task shares
 * the factory's ParallelismLock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

public final class ImageDecoderFactory implements DecodeTaskFactory {

   public final ParallelismLock pool;

   public ImageDecoderFactory(ParallelismLock pool) {
      this.pool = pool;
   }

   @Override
   public final DecodeTask decode(SourceResult result, DecodeOptions options, LoaderHandle loader) {
      Bitmap.Config config = BitmapConfigs.configFor(options);
      if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
         ImageDecoder.Source source = NavigationUtil.toImageSource(result.source, options);
         if (source != null) {
            return new ImageDecoderFetcher(source, result.source, options, this.pool);
         }
      }

      // Reached for any other config, or when no ImageDecoder.Source could be built.
      return null;
   }
}
