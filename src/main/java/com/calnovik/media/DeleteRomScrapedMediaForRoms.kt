package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes scraped media for every ROM in the list and returns the combined count; an empty list
 * succeeds with zero.
 */
suspend fun deleteRomScrapedMediaForRoms(
    roms: List<RomItem>,
    target: ScrapedMediaDeleteTarget,
    tabId: String,
    context: Context,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        var removedCount = 0
        roms.forEach { rom ->
            val directories = resolveRomAssetDirectories(
                context = context,
                romItem = rom,
            )
            directories.newDirs.forEach { directory ->
                removedCount += MediaOverrideRepository.deleteScrapedMediaFromDirectory(
                    directory = directory,
                    target = target,
                )
            }
        }

        // For icons the whole tab's index is cleared once after all deletions; a blank tab id
        // skips this, leaving the index untouched.
        if (target == ScrapedMediaDeleteTarget.Icon && tabId.isNotBlank()) {
            RomAssetIndexStore.clearTab(
                context = context,
                tabId = tabId,
            )
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete ROM media tab=$tabId target=$target romCount=${roms.size}", error)
        Result.failure(error)
    }
}
