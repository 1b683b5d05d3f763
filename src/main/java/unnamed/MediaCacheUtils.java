/*
 * Process-wide helpers for a managed media cache. They hold a shared coroutine scope on the IO
 * dispatcher, a state flow with the cache's UI state and a read-only view of it, and a sorted
 * listing of media files in a directory. cacheManagedMedia sends cache requests to a named
 * background queue. appContext must be assigned before cacheManagedMedia runs, or that call throws
 * an uninitialized-property error.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class MediaCacheUtils {

    public static final AppScope scope = KotlinSupport.createScope(TextLayoutUtils.createEmptyState().plus(DispatcherProvider.io()));

    public static final MutableStateFlow mediaState = KotlinSupport.mutableStateFlow(new ManagedMediaCacheUiState(EmptyList3.INSTANCE, 0, 0L, 1022));

    /**
     * Read-only view of mediaState handed to observers, so only this class can update the state.
     */
    public static final LazyHolder sharedState = ComposeRenderer2.asReadOnly(mediaState);

    /**
     * Volatile, so a write on one thread is visible to reads on any other.
     */
    public static volatile boolean initialized;

    public static Context appContext;

    /**
     * Returns an empty list when the argument is not a directory or when listFiles yields null.
     * Otherwise it keeps the entries accepted by MediaFileFilter.DEFAULT, maps them, sorts them
     * and collects the result into a list.
     */
    public static final List listMediaFiles(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                return SequenceOps.toList(SequenceOps.sortedWith(SequenceOps.map(SequenceOps.filter(ArrayOps.asSequence(listFiles), MediaFileFilter.DEFAULT), new BackoffHint(16)), new BackoffHint(17)));
            }
        }
        return EmptyList3.INSTANCE;
    }

    public static final void cacheManagedMedia(String url, Integer width, Integer height, boolean highPriority) {
        Context context = appContext;
        if (context != null) {
            String str = CacheDirectory.pathFor(context);
            // Carries the cache directory path, the URL, the optional width and height and the
            // priority flag; all other arguments are fixed.
            CacheRequest2 request = new CacheRequest2(str, url, width, height, highPriority, null, null, false, false, 992);

            BackgroundTaskQueue queue = BackgroundTaskQueue.INSTANCE;
            // If the managed_media_cache queue is already active, the request is added to it. If
            // the queue is only registered, it is started with this request. Otherwise the request
            // is silently dropped.
            if (queue.isActive("managed_media_cache")) {
                queue.enqueue("managed_media_cache", request);
                return;
            } else if (queue.isRegistered("managed_media_cache")) {
                queue.start("managed_media_cache", request);
                return;
            } else {
                return;
            }
        } else {
            KotlinSupport.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
    }

    /**
     * Runs the CoroutineWrapper block on the IO dispatcher, resuming the given continuation with
     * its result.
     */
    public static final Object runOnIoDispatcher(CountedNode continuation) {
        return CoroutineLauncher.withContext(DispatcherProvider.io(), new CoroutineWrapper(2), continuation);
    }

}
