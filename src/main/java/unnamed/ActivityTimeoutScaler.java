/*
 * Temporarily scales an image loader's memory-cache capacity by a factor taken from the loader's
 * default extras, then restores it once an activity starts. registerCallbacks multiplies the
 * cache's max size and hooks this object into the application's activity lifecycle. The first
 * onActivityStarted then calls unregisterCallbacks, which unhooks it and divides the size back.
 * Both steps are skipped when the factor is 1.0, so registration and resizing happen together or
 * not at all. The loader is reached through a weak reference, and when it has been collected the
 * reference is released instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTimeoutScaler implements Application.ActivityLifecycleCallbacks {
    /**
     * Handle to the loader whose cache gets resized; both public methods resolve it afresh and
     * release it when the loader is gone.
     */
    public final ImageLoaderRef loaderRef;
    /**
     * Factor applied to the cache's max size. A value of exactly 1.0 makes both public methods
     * return at once, so no callback is registered either.
     */
    public final double scale;

    public ActivityTimeoutScaler(ImageLoaderRef loaderRef, ImageLoaderImpl imageLoader) {
        this.loaderRef = loaderRef;
        Extras extras = imageLoader.options.defaults.extras;
        ImageOptionKey imageOptionKey = DefaultValues.defaultInt;
        // The entry under defaultScale must be a Number, or the cast on the next line throws
        // ClassCastException; with no entry the factor is 1.0.
        Object obj = extras.map.get(DefaultValues.defaultScale);
        this.scale = ((Number) (obj == null ? Double.valueOf(1.0) : obj)).doubleValue();
    }

    /**
     * Meant to be paired with a later unregisterCallbacks on the same object; the multiply here
     * and the divide there cancel because scale is final.
     */
    public final void registerCallbacks(Context context) {
        if (this.scale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // getClass() throws NullPointerException if the application context is null, so that case
        // fails here, before the Application cast.
        applicationContext.getClass();
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        ImageLoaderRef ref = this.loaderRef;
        // ref.reference must hold a WeakReference to an ImageLoaderImpl; get() yields null once
        // the loader has been collected.
        ImageLoaderImpl imageLoader = (ImageLoaderImpl) ((WeakReference) ref.reference).get();
        if (imageLoader != null) {
            MemoryCache memoryCache = imageLoader.getMemoryCache();
            if (memoryCache != null) {
                LruMemoryCache lruMemoryCache = (LruMemoryCache) memoryCache;
                long j;
                // The current limit is read while holding the cache's own lock object.
                synchronized (lruMemoryCache.lock) {
                    j = lruMemoryCache.cache.maxSize;
                }
                // Example: maxSize 200 with scale 0.5 gives 100; the long cast truncates, so 201
                // also gives 100.
                lruMemoryCache.setMaxSize((long) (j * this.scale));
                return;
            }
            return;
        }
        // With the loader gone there is no cache to resize, so the handle is released.
        ref.release();
    }

    /**
     * Reverses registerCallbacks: the callback is removed and the size divided, e.g. 100 at scale
     * 0.5 becomes 200.
     */
    public final void unregisterCallbacks(Context context) {
        if (this.scale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        ImageLoaderRef ref = this.loaderRef;
        ImageLoaderImpl imageLoader = (ImageLoaderImpl) ((WeakReference) ref.reference).get();
        if (imageLoader != null) {
            MemoryCache memoryCache = imageLoader.getMemoryCache();
            if (memoryCache != null) {
                LruMemoryCache lruMemoryCache = (LruMemoryCache) memoryCache;
                long j;
                synchronized (lruMemoryCache.lock) {
                    j = lruMemoryCache.cache.maxSize;
                }
                // This divides the size it just read by the factor, restoring the original size.
                lruMemoryCache.setMaxSize((long) (j / this.scale));
                return;
            }
            return;
        }
        ref.release();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The first activity to start ends the scaled period: this object removes itself from the
        // callbacks, so later starts no longer reach it.
        unregisterCallbacks(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
