package com.calnovik.media

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the indexed hero or slide files for one app and returns how many were removed; any
 * exception is logged and returned as a failure instead of thrown.
 */
suspend fun deleteAppIndexedScrapedMedia(
    packageName: String,
    context: Context,
    kind: IndexedMediaKind,
    index: Int,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        // Indices are 1-based, so zero or negative is rejected before any directory is resolved or
        // touched.
        if (index < 1) {
            return@withContext Result.failure(IllegalArgumentException("Invalid index: $index"))
        }

        val directories = resolveAppAssetDirectories(
            context = context,
            appPackage = packageName,
        )

        // Indexed media files are named by kind and 1-based index, e.g. "hero_2" or "slide_3".
        val prefix = when (kind) {
            IndexedMediaKind.BackgroundHero -> "hero_$index"
            IndexedMediaKind.GameplaySlide -> "slide_$index"
        }

        var removedCount = 0
        // Only the new asset directories are searched; counts from each are summed.
        directories.newDirs.forEach { directory ->
            removedCount += MediaOverrideRepository.deleteExistingByPrefixAndTouch(
                directory = directory,
                prefix = prefix,
            )
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete app indexed media pkg=$packageName kind=$kind index=$index", error)
        Result.failure(error)
    }
}
