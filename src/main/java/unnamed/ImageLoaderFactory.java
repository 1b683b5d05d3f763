/*
 * Contract for building an ImageLoader from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader(Context context);
}
