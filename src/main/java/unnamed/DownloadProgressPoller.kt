package unnamed

import android.app.DownloadManager
import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay

private suspend fun pollDownloadProgress(
    updateRepository: ArtifactStore,
    downloadId: Long,
    collector: suspend (DownloadProgress) -> Unit
) {
    val downloadManager = updateRepository.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The loop ends only by returning on completion, STATUS_FAILED or a missing row; otherwise it
    // polls every 500 ms.
    @Suppress("InfiniteLoopStatement")
    while (true) {
        // A null cursor skips this round and polling continues; an empty row means the download is
        // gone, which is reported as failed.
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_SO_FAR))
                val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                
                val progress = DownloadProgress(downloadedBytes, status, totalBytes)
                collector(progress)
                
                // The collector receives the final progress before the loop stops.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    Log.d("UpdateRepository", "Download finished with status: $status")
                    return
                }
            } else {
                collector(DownloadProgress(0L, DownloadManager.STATUS_FAILED, 0L))
                return
            }
        }       
        delay(500L)
    }
}
