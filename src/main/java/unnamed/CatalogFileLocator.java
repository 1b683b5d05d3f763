/*
 * Locates the cached catalog JSON file inside the app's cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CatalogFileLocator {
    public final Context context;

    public CatalogFileLocator(Context context) {
        context.getClass();
        this.context = context;
    }

    /**
     * Builds the path anew on each call; the file itself need not exist.
     */
    public static final File getCatalogFile(CatalogFileLocator cacheRepository) {
        return new File(cacheRepository.context.getCacheDir(), "romm_catalog_v1.json");
    }
}
