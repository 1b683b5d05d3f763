/*
 * Holds one DownloadManager status snapshot and derives a whole-number percentage and
 * terminal-state flags from it.
 */
package com.calnovik.update

import android.app.DownloadManager

/**
 * Download progress.
 */
data class DownloadProgress(
    val downloadedBytes: Long,
    val totalBytes: Long,
    val status: Int
) {
    /**
     * Integer division truncates: 999 of 1000 bytes gives 99, and a total of zero or less gives 0.
     */
    val progressPercent: Int
        get() = if (totalBytes > 0) {
            ((downloadedBytes * 100) / totalBytes).toInt()
        } else 0

    val isComplete: Boolean
        get() = status == DownloadManager.STATUS_SUCCESSFUL

    val isFailed: Boolean
        get() = status == DownloadManager.STATUS_FAILED
}
