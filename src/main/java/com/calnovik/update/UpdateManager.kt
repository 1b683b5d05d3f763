package com.calnovik.update

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Log tag, private to this file so it does not clash with other files' TAG constants.
 */
private const val TAG = "UpdateManager"

private const val PREFS_NAME = "update_manager"
private const val KEY_DOWNLOAD_ID = "download_id"
private const val PROGRESS_POLL_INTERVAL_MS = 500L
private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

/**
 * Downloads the app update through the system DownloadManager, reports its progress, installs
 * the downloaded package and opens release pages.
 */
class UpdateManager(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val downloadManager: DownloadManager?
        get() = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    /**
     * The version name of the running app, "0" when it cannot be read.
     */
    fun currentVersionName(): String =
        runCatching {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        }.getOrNull() ?: "0"

    /**
     * Starts downloading [url] into the app's download folder as [fileName], replacing an earlier
     * file of that name and any earlier download, and returns the download id.
     */
    fun enqueueDownload(url: String, title: String, fileName: String): Long {
        val manager = downloadManager ?: error("DownloadManager is not available")
        cancelDownload()
        appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.let { File(it, fileName) }
            ?.takeIf { it.exists() }
            ?.let { runCatching { it.delete() } }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setMimeType(APK_MIME_TYPE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadId = manager.enqueue(request)
        prefs.edit().putLong(KEY_DOWNLOAD_ID, downloadId).apply()
        Log.i(TAG, "Update download enqueued id=$downloadId url=$url")
        return downloadId
    }

    /**
     * Emits the progress of [downloadId] until it succeeds or fails; a download that disappears
     * from the DownloadManager counts as failed.
     */
    fun observeDownloadProgress(downloadId: Long): Flow<DownloadProgress> = flow {
        while (true) {
            val progress = queryProgress(downloadId)
                ?: DownloadProgress(0L, 0L, DownloadManager.STATUS_FAILED)
            emit(progress)
            if (progress.isComplete || progress.isFailed) break
            delay(PROGRESS_POLL_INTERVAL_MS)
        }
    }

    private fun queryProgress(downloadId: Long): DownloadProgress? {
        val manager = downloadManager ?: return null
        val cursor = manager.query(DownloadManager.Query().setFilterById(downloadId)) ?: return null
        return cursor.use {
            if (!it.moveToFirst()) return@use null
            val downloaded = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val total = it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            DownloadProgress(downloadedBytes = downloaded, totalBytes = total, status = status)
        }
    }

    /**
     * Removes the running or finished download, if any.
     */
    fun cancelDownload() {
        val downloadId = prefs.getLong(KEY_DOWNLOAD_ID, -1L).takeIf { it >= 0 } ?: return
        runCatching { downloadManager?.remove(downloadId) }
            .onFailure { Log.w(TAG, "Unable to remove download $downloadId", it) }
        prefs.edit().remove(KEY_DOWNLOAD_ID).apply()
    }

    /**
     * Hands the downloaded package to the system installer. Returns false when no finished
     * download exists or when the user first has to allow installs from this app (the settings
     * page for that is opened).
     */
    fun installDownloadedApk(): Boolean {
        val downloadId = prefs.getLong(KEY_DOWNLOAD_ID, -1L).takeIf { it >= 0 } ?: return false
        val progress = queryProgress(downloadId) ?: return false
        if (!progress.isComplete) return false
        val uri = downloadManager?.getUriForDownloadedFile(downloadId) ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !appContext.packageManager.canRequestPackageInstalls()
        ) {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${appContext.packageName}"),
                ),
            )
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, APK_MIME_TYPE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return startActivity(intent)
    }

    /**
     * Opens [url] in the browser; returns false when nothing can open it.
     */
    fun openUrl(url: String): Boolean =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun startActivity(intent: Intent): Boolean =
        try {
            appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (error: ActivityNotFoundException) {
            Log.w(TAG, "No activity for ${intent.action}", error)
            false
        }
}
