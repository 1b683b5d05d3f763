/*
 * Runs one asset's migration while holding the repository mutex. It posts a start notification on
 * the main dispatcher, then looks up the asset's details. If details are found, it posts a
 * callback, resolves them and hands them to migrateDetails. It then bumps the shared retry counter
 * and reports the new count.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AssetRootMigrator(
    private val tvRoot: RetroAchievementsRepository,
    private val assetId: Long,
    private val sourceDir: Account,
    private val retryCounter: AtomicInteger,
    private val fileSink: UnitCallback,
    private val batchSize: Int,
    private val listener: CoroutineMutex,
    private val pathMap: LinkedHashMap<Any, Any>,
    private val copier: IntRef,
    private val tryCount: Int,
    private val tag: String,
) {
    suspend operator fun invoke() {
        // Holding the mutex for the whole body stops the lookup, migration and counter increment
        // of other callers on the same mutex from interleaving.
        tvRoot.mutex.withLock {
            withContext(Dispatchers.Main, StartNotification(fileSink, retryCounter, batchSize, tvRoot, assetId))
            // Cached details first, then the stored copy, then a fresh fetch.
            val details = tvRoot.detailsCache[assetId]
                ?: tvRoot.dao.findDetails(sourceDir, assetId)
                ?: tvRoot.dao.fetchDetails(sourceDir, assetId, false).getOrNull()
            // Null means all three sources came up empty, so migration is skipped but finish still
            // runs.
            if (details != null) {
                withContext(
                    Dispatchers.Main,
                    CallbackNotification(fileSink, retryCounter, batchSize, tvRoot, details, 9),
                )
                val resolved = tvRoot.resolveDetails(details)
                migrateDetails(
                    listener, pathMap, tvRoot, copier, tryCount, fileSink, retryCounter, batchSize, tag, resolved,
                )
            }
            finish()
        }
    }

    private suspend fun finish() {
        // incrementAndGet returns the new value, so a counter at 4 reports 5, which counts this
        // asset.
        val count = retryCounter.incrementAndGet()
        withContext(Dispatchers.Main, CountNotification(fileSink, count, batchSize, tvRoot, tag))
    }
}
