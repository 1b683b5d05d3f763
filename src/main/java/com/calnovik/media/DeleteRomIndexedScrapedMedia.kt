package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the indexed hero or slide files for one ROM and returns how many were removed;
 * exceptions are logged and returned as a failure.
 */
suspend fun deleteRomIndexedScrapedMedia(
    rom: RomItem,
    context: Context,
    kind: IndexedMediaKind,
    index: Int,
): Result<Int> = withContext(Dispatchers.IO) {
    try {
        // Indices are 1-based; zero or negative fails early without resolving directories.
        if (index < 1) {
            return@withContext Result.failure(IllegalArgumentException("Invalid index: $index"))
        }

        val directories = resolveRomAssetDirectories(
            context = context,
            romItem = rom,
        )

        // Indexed media files are named by kind and 1-based index, e.g. "hero_2" or "slide_3".
        val prefix = when (kind) {
            IndexedMediaKind.BackgroundHero -> "hero_$index"
            IndexedMediaKind.GameplaySlide -> "slide_$index"
        }

        var removedCount = 0
        // Counts from every new asset directory of the ROM are summed into one total.
        directories.newDirs.forEach { directory ->
            removedCount += MediaOverrideRepository.deleteExistingByPrefixAndTouch(
                directory = directory,
                prefix = prefix,
            )
        }

        Result.success(removedCount)
    } catch (error: Exception) {
        Log.e("MediaOverride", "Failed to delete ROM indexed media romId=${rom.id} kind=$kind index=$index", error)
        Result.failure(error)
    }
}
