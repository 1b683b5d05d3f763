package com.calnovik.media

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one kind of scraped media for an app and returns the removed count; exceptions become a
 * failed Result.
 */
suspend fun deleteAppScrapedMedia(
    packageName: String,
    context: Context,
    target: ScrapedMediaDeleteTarget,
    updateIndex: Boolean,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        val directories = resolveAppAssetDirectories(
            context = context,
            appPackage = packageName,
        )

        var removedCount = 0
        directories.newDirs.forEach { directory ->
            removedCount += MediaOverrideRepository.deleteScrapedMediaFromDirectory(
                directory = directory,
                target = target,
            )
        }

        // Only icon deletions touch the index, and only when the caller asks, recording that no
        // local icon path remains.
        if (updateIndex && target == ScrapedMediaDeleteTarget.Icon) {
            AppAssetIndexStore.recordIconResult(
                context = context,
                appPackage = packageName,
                localIconPath = null,
            )
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete app media pkg=$packageName target=$target", error)
        Result.failure(error)
    }
}
