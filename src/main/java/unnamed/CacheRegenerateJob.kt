/*
 * Rebuilds the managed media cache by clearing every cache source, publishing emptied stats,
 * building request batches from the two maps, enqueuing each batch and following its progress, and
 * finally publishing fresh stats and a result notification. All UI state goes through
 * MediaCacheUtils.mediaState, replaced by copy at each phase (Clearing, ScanningSources, Idle),
 * with showProgress called alongside. Clearing must finish before the scan so that later stats
 * reflect only regenerated files.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class CacheRegenerateJob(
    private val wlManager: LinkedHashMap<String, RomItem>,
    private val platformKey: LinkedHashMap<String, String>,
) {
    suspend fun run() {
      
    // Deduplicates by id, keeping the first rom seen; for ids a, a, b the list holds two items. It
    // only sizes the scanning progress, since batches are built from wlManager directly.
    val roms = wlManager.values.toList()
    val unique =
        buildList {
            val seen = mutableSetOf<String>()
            roms.forEach { rom ->
                if (seen.add(rom.id)) {
                    add(rom)
                }
            }
        }
    var scannedEntries: List<MediaCacheEntry>
    var totalFileCount: Int
    var totalSizeBytes: Long
    MediaCacheUtils.mediaState.value =
        MediaCacheUtils.mediaState.value.copy(
            phase = ScanPhase.Clearing,
            operationMessage = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_clearing),
            operationProgress = null,
            operationTotal = null,
        )
    MediaCacheUtils.showProgress(MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_clearing), null, null, true)
    RegenerationHelper.clearSources(MediaCacheUtils.appContext, CacheSourceKeys.entries.toSet())
    val stateBeforeScan = MediaCacheUtils.mediaState.value
    scannedEntries = CacheDirectory.scanEntries(MediaCacheUtils.appContext)
    // The rescanned entries are published with counts forced to zero rather than summed from them;
    // real totals arrive later from computeStats.
    val clearedEntries = scannedEntries
    totalFileCount = 0
    totalSizeBytes = 0L
    MediaCacheUtils.mediaState.value =
        stateBeforeScan.copy(
            entries = clearedEntries,
            totalFileCount = totalFileCount,
            totalSizeBytes = totalSizeBytes,
            lastStatsUpdatedAt = System.currentTimeMillis(),
        )
    MediaCacheUtils.mediaState.value =
        MediaCacheUtils.mediaState.value.copy(
            phase = ScanPhase.ScanningSources,
            operationMessage = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_scanning),
            operationProgress = 0,
            operationTotal = unique.size,
        )
    // The last argument is true only when there are no unique roms, as it is during clearing.
    MediaCacheUtils.showProgress(MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_scanning), 0, unique.size, unique.isEmpty())
    // Builds the batches on the IO dispatcher; run itself may be called from any context.
    val batches = withContext(Dispatchers.IO) { CacheSpec(wlManager, platformKey) }
    // Sums planned requests across batches, so batches of 3 and 2 give 5.
    var total = 0
    for (batch in batches) {
      total += batch.requests.size
    }
    // With nothing to regenerate, the job returns to Idle and posts the empty-result message
    // instead of the completion count.
    if (total <= 0) {
      val finishedAt = System.currentTimeMillis()
      val stats = MediaCacheUtils.computeStats()
      MediaCacheUtils.mediaState.value =
          MediaCacheUtils.mediaState.value.copy(
              entries = stats.entries,
              totalFileCount = stats.totalFileCount,
              totalSizeBytes = stats.totalSizeBytes,
              lastStatsUpdatedAt = finishedAt,
              phase = ScanPhase.Idle,
              operationMessage = null,
              operationProgress = null,
              operationTotal = null,
              lastRegeneratedAt = finishedAt,
          )
      val taskName = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_label)
      val notification = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_regenerate_empty)
      BackgroundTaskQueue.postResult(
        "managed_media_cache",
        taskName,
        notification
      )
      return
    }
    // Counts requests enqueued by earlier batches, so each batch's progress is offset into the
    // overall total; after a batch of 3, the next batch reports from 3 out of 5.
    var global = 0
    for (batch in batches) {
      // The tab-specific reason tags this batch's requests so the progress flow matches only their
      // events.
      val mediaReason = "managed-cache-regenerate:${batch.tabId}"
      val requests = batch.requests.map { it.withMediaReason(mediaReason) }
      val enqueued = RegenerationHelper.enqueue(MediaCacheUtils.appContext, requests)
      // A batch that enqueues nothing is skipped and does not advance global.
      if (enqueued > 0) {
        val label = batch.label
        // Follow this batch's progress events until its requests are done
        RegenerationProgressFlow(RegenerationHelper.progressEvents, mediaReason, enqueued, global, total)
          .conflate()
          .onEach { (done, outOf) -> MediaCacheUtils.showProgress(label, done, outOf, false) }
          .collectLatest { }
        // Advances by what was actually enqueued, which can be fewer than the batch's requests.
        global += enqueued
        // Stats are refreshed after each batch so the UI sees the cache grow batch by batch.
        val generatedEntries = MediaCacheUtils.computeStats()
        MediaCacheUtils.mediaState.value = MediaCacheUtils.mediaState.value.copy(entries = generatedEntries.entries, totalFileCount = generatedEntries.totalFileCount, totalSizeBytes = generatedEntries.totalSizeBytes, lastStatsUpdatedAt = System.currentTimeMillis())
      }
    }
    val finishedAt = System.currentTimeMillis()
    val stats = MediaCacheUtils.computeStats()
    MediaCacheUtils.mediaState.value =
        MediaCacheUtils.mediaState.value.copy(
            entries = stats.entries,
            totalFileCount = stats.totalFileCount,
            totalSizeBytes = stats.totalSizeBytes,
            lastStatsUpdatedAt = finishedAt,
            phase = ScanPhase.Idle,
            operationMessage = null,
            operationProgress = null,
            operationTotal = null,
            lastRegeneratedAt = finishedAt,
        )
    val taskName = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_label)
    // Reports the planned total, not the sum actually enqueued.
    val notification = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_regenerate_complete, total)
    BackgroundTaskQueue.postResult(
      "managed_media_cache",
      taskName,
      notification
    )
    }
}
