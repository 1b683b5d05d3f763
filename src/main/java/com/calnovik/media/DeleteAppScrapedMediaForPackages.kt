package com.calnovik.media

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes scraped media for several apps in one pass; the labels are ignored, only package names
 * are used.
 */
suspend fun deleteAppScrapedMediaForPackages(
    packageAndLabels: List<Pair<String, String>>,
    target: ScrapedMediaDeleteTarget,
    context: Context,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        var removedCount = 0
        // An empty list removes nothing and still succeeds with zero.
        packageAndLabels.forEach { (packageName, _) ->
            val directories = resolveAppAssetDirectories(
                context = context,
                appPackage = packageName,
            )
            directories.newDirs.forEach { directory ->
                removedCount += MediaOverrideRepository.deleteScrapedMediaFromDirectory(
                    directory = directory,
                    target = target,
                )
            }
        }

        // The index is cleared only for icons, after all files are gone, and only once for the
        // whole batch rather than per package.
        if (target == ScrapedMediaDeleteTarget.Icon) {
            // Blank package names are dropped so the index is never asked to clear them, and an
            // all-blank list skips the call.
            val packageNames = packageAndLabels.map { it.first }.filter { it.isNotBlank() }
            if (packageNames.isNotEmpty()) {
                AppAssetIndexStore.clearPackages(
                    context = context,
                    appPackages = packageNames,
                )
            }
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete app media target=$target packageCount=${packageAndLabels.size}", error)
        Result.failure(error)
    }
}
