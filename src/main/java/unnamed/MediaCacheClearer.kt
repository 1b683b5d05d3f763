/*
 * Clears the managed media cache while keeping a shared UI state flow up to date. It marks the
 * state as clearing and shows a status message, clears the managed media cache source, and
 * rescans. It then writes the scan result back as idle and posts a notification using the count
 * captured before clearing.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.CoroutineScope

class MediaCacheClearer {
    public suspend fun invoke(coroutineScope: CoroutineScope) {
        val stateFlow = MediaCacheUtils.mediaState
        val state: ManagedMediaCacheUiState = stateFlow.value
        // The count taken before clearing is the one reported when done.
        val totalFileCount: Int = state.totalFileCount
        val clearingStatus: String = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_clearing)
        // Entries and counts stay as they were while clearing, but duplicateReport and error are
        // reset so old results are not shown next to the clearing status.
        stateFlow.value = stateFlow.value.copy(
            phase = ScanPhase.Clearing,
            statusMessage = clearingStatus,
            duplicateReport = null,
            error = null
        )
        val clearingMessage: String = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_status_clearing)
        MediaCacheUtils.showStatus(
            clearingMessage,
            null,
            null,
            true
        )
        RegenerationHelper.clearCaches(MediaCacheUtils.appContext, CollectionUtils.singleton(CacheSourceKeys.MANAGED_MEDIA))
        // Rescanning after the clear makes the stored entries reflect what the scan finds, instead
        // of assuming the cache is now empty.
        val scanned: ManagedMediaCacheUiState = MediaCacheUtils.scanCache()
        val currentTimeMillis: Long = System.currentTimeMillis()
        // The value is read again so the copy starts from the latest state rather than from the
        // snapshot taken at the start.
        val value: ManagedMediaCacheUiState = stateFlow.value
        stateFlow.value = value.copy(
            scanned.entries,
            scanned.totalFileCount,
            scanned.totalSizeBytes,
            currentTimeMillis,
            false,
            ScanPhase.Idle,
            null,
            null,
            null,
            currentTimeMillis
        )
        val label: String = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_label)
        // If 12 files existed before clearing, the message is formatted with 12 even when the
        // rescan finds 0.
        val string3: String = MediaCacheUtils.appContext.getString(R.string.settings_media_cache_clear_complete, totalFileCount)
        BatchScrapeFlag.postNotification("managed_media_cache", label, string3)
    }
}
