/*
 * Creates an image loader for a context after putting Unit.a under ImageLoaderKeys.b in the
 * builder's extras map, then building.
 */
package unnamed;

import android.content.Context;

public final class CustomImageLoaderFactory implements ImageLoaderFactory {
  @Override
  public final ImageLoader newImageLoader(Context context) {
    ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
    ExtrasBuilder extras = (ExtrasBuilder) builder.f;
    ImageOptionKey imageOptionKey = ImageLoaderKeys.b;
    Unit unit = Unit.a;
    extras.a.put(imageOptionKey, unit);
    return builder.c();
  }
}
