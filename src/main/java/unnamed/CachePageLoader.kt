/*
 * Runs one batch download while holding a shared mutex, then bumps a shared counter and reports it
 * as progress against the size of a list.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachePageLoader(
    private val mutex: Mutex,
    private val detector: AssetSource2,
    private val media: ApiKeyState,
    private val connectivity: BatchDownloadCandidate,
    private val photos: List<*>,
    private val strategy: ScrapeOverwriteMode,
    private val loadingState: Mutex,
    private val onMetadataProgress: (Int, Int) -> Unit,
    private val fetchedCount: AtomicInteger,
    private val overallProgress: ArrayList<*>,
) {
    /**
     * Calls that share this mutex run one at a time. If downloadBatch throws, the counter is not
     * bumped, no progress is reported, and withLock still releases the lock.
     */
    public suspend fun invoke(coroutineScope: CoroutineScope): BatchDownloadResult = mutex.withLock {
        val result: BatchDownloadResult = AssetSource2.downloadBatch(this.detector, this.media, this.connectivity, this.photos, this.strategy, this.loadingState)
        // Reports the number of finished items against the total.
        val incrementAndGet: Int = this.fetchedCount.incrementAndGet()
        // For example, if overallProgress holds 5 items and this is the third call to finish, the
        // callback gets (3, 5).
        this.onMetadataProgress(incrementAndGet, this.overallProgress.size)
        result
    }
}
