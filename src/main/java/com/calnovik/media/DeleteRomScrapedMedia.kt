package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one kind of scraped media for a ROM and returns the removed count; exceptions become a
 * failed Result.
 */
suspend fun deleteRomScrapedMedia(
    rom: RomItem,
    context: Context,
    target: ScrapedMediaDeleteTarget,
    updateIndex: Boolean,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        val directories = resolveRomAssetDirectories(
            context = context,
            romItem = rom,
        )

        var removedCount = 0
        directories.newDirs.forEach { directory ->
            removedCount += MediaOverrideRepository.deleteScrapedMediaFromDirectory(
                directory = directory,
                target = target,
            )
        }

        // The icon index entry is reset to no local path only for icon deletions and only when the
        // caller requests it.
        if (updateIndex && target == ScrapedMediaDeleteTarget.Icon) {
            RomAssetIndexStore.recordIconResult(
                context = context,
                romItem = rom,
                localIconPath = null,
            )
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete ROM media romId=${rom.id} target=$target", error)
        Result.failure(error)
    }
}
