/*
 * Clears a shared CacheHolder's cache on any configuration change, low-memory call or memory trim,
 * holding the holder's monitor during each clear.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryPressureListener implements ComponentCallbacks2 {
    public final CacheHolder cacheOwner;

    public MemoryPressureListener(CacheHolder cacheDropper) {
        this.cacheOwner = cacheDropper;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        CacheHolder cacheHolder = this.cacheOwner;
        // Other code synchronizing on the same CacheHolder is held off until the clear finishes.
        synchronized (this.cacheOwner) {
            cacheHolder.cache.clear();
        }
    }

    @Override
    public final void onLowMemory() {
        CacheHolder cacheHolder = this.cacheOwner;
        synchronized (this.cacheOwner) {
            cacheHolder.cache.clear();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        CacheHolder cacheHolder = this.cacheOwner;
        synchronized (this.cacheOwner) {
            cacheHolder.cache.clear();
        }
    }
}
