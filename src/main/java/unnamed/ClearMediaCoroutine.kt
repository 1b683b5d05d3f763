/*
 * Clears downloaded media in stages: scanning, deleting, clearing caches, then returning to Idle
 * with fresh stats. Each stage copies the current ManagedAllMedia.status into a new value and
 * posts progress. File listing and deletion run on the IO dispatcher. The finally block resets
 * ManagedAllMedia.clearJob on every exit path.
 */
package unnamed

import coil3.imageLoader
import com.calnovik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Scans the downloaded media, deletes it, clears the related caches and publishes the result.
// A cancellation is reported and rethrown as a fresh CancellationException; other failures are reported.
internal suspend fun CoroutineScope.clearDownloadedMedia(): Unit {
    try {
        val ctx = ManagedAllMedia.appContext
        ManagedAllMedia.status.value = ManagedAllMedia.status.value.copy(
            hasError = false,
            state    = ManagedAllMediaState.Scanning,
            label    = ctx.getString(R.string.settings_all_media_status_scanning_downloaded_media),
            progress = null,
            total    = null
        )
        ManagedAllMedia.postProgress(
            ctx.getString(R.string.settings_all_media_status_scanning_downloaded_media),
            null, null, true
        )

        val files = withContext(Dispatchers.IO) { ManagedAllMedia.collectDownloadedMedia() }
        // Throws if the scope was cancelled during the scan, which lands in the cancellation
        // branch so deletion never starts.
        ensureActive()

        val ctx2 = ManagedAllMedia.appContext
        ManagedAllMedia.status.value = ManagedAllMedia.status.value.copy(
            hasError = false,
            state    = ManagedAllMediaState.Deleting,
            label    = ctx2.getString(R.string.settings_all_media_status_clearing_downloaded_media),
            progress = 0,
            total    = files.size
        )
        // Progress starts at 0 of files.size, and the last argument is true only when the scan
        // found nothing to delete.
        ManagedAllMedia.postProgress(
            ctx2.getString(R.string.settings_all_media_status_clearing_downloaded_media),
            0, files.size, files.isEmpty()
        )

        val deleted = withContext(Dispatchers.IO) { ManagedAllMedia.deleteFiles(files) }
        ensureActive()

        val ctx3 = ManagedAllMedia.appContext
        MediaCache.clear(ctx3)
        ArtworkCache.clear(ctx3)
        AssetCache.clear(ctx3, setOf(AssetKind.Icon))
        PreviewCache.clear(ctx3)
        ctx3.imageLoader.memoryCache?.clear()
        // A disk cache failure is contained here so it cannot skip the index reset and the final
        // Idle status.
        try {
            ctx3.imageLoader.diskCache?.clear()
        } catch (e: Throwable) {
            // Disk cache failures are ignored.
        }
        MediaIndex.reset()

        // One timestamp feeds both lastScanAt and finishedAt.
        val finishedAt = System.currentTimeMillis()
        // Computed after deletion, so the stats describe what remains.
        val stats = ManagedAllMedia.computeStats()

        ManagedAllMedia.status.value = ManagedAllMedia.status.value.copy(
            files      = stats.files,
            count      = stats.count,
            totalBytes = stats.totalBytes,
            lastScanAt = finishedAt,
            hasError   = false,
            state      = ManagedAllMediaState.Idle,
            label      = null,
            progress   = null,
            total      = null,
            finishedAt = finishedAt
        )

        val ctxFinal = ManagedAllMedia.appContext
        // The deleted count picks the message: 3 gives the complete message with 3, while 0 gives
        // the no-files message.
        BackgroundTaskQueue.postResult(
            "managed_all_media",
            ctxFinal.getString(R.string.settings_all_media_label),
            if (deleted > 0)
                ctxFinal.getString(R.string.settings_all_media_clear_complete, deleted)
            else
                ctxFinal.getString(R.string.settings_all_media_clear_no_files)
        )
    } catch (e: CancellationException) {
        ManagedAllMedia.onClearCancelled()
        throw CancellationException()
    } catch (e: Throwable) {
        // Other failures are reported and then swallowed, so the caller does not see them.
        ManagedAllMedia.onClearFailed(e)
    } finally {
        ManagedAllMedia.clearJob = null
    }
}
