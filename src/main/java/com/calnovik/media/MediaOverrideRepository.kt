package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log
import com.calnovik.roms.RomItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MEDIA_OVERRIDE_TAG = "MediaOverride"

object MediaOverrideRepository {

    /**
     * Copies an image into the ROM's first asset directory as a numbered hero or slide file; all
     * failures, including thrown ones, come back as Result.failure.
     */
    suspend fun setRomIndexedMedia(
        context: Context,
        rom: RomItem,
        kind: IndexedMediaKind,
        index: Int,
        sourceUri: Uri
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            // Indexed slots are numbered 1 through 5
            if (index !in 1..5) {
                return@withContext Result.failure(IllegalArgumentException("Index out of range: $index"))
            }

            val extension = resolveImageExtension(context, sourceUri)
                ?: return@withContext Result.failure(IllegalArgumentException("Unsupported image type"))
            // A resolved extension can still be outside the supported set, so it is checked
            // separately from the null case.
            if (extension !in supportedImageExtensions) {
                return@withContext Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
            }

            val romDir = resolveRomAssetDirectories(context, rom)
                .newDirs
                .firstOrNull()
                ?: return@withContext Result.failure(IOException("No ROM asset directory available"))
            if (!romDir.exists() && !romDir.mkdirs()) {
                return@withContext Result.failure(IOException("Failed to create ROM asset directory"))
            }

            val baseName = when (kind) {
                IndexedMediaKind.BackgroundHero -> "hero_$index"
                IndexedMediaKind.GameplaySlide -> "slide_$index"
            }
            // Removes any earlier file of this slot, whatever its extension, so a new PNG cannot
            // sit beside an old JPG for the same index.
            deleteExistingByPrefix(romDir, baseName)

            val target = File(romDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, target)
            // Touches the directory so anything keyed on its modification time sees the change.
            romDir.setLastModified(System.currentTimeMillis())
            Result.success(target)
        } catch (error: Exception) {
            // Logs the ROM, kind, index and URI so a failed import can be traced.
            Log.e(MEDIA_OVERRIDE_TAG, "Failed to set ROM indexed media romId=${rom.id} kind=$kind index=$index uri=$sourceUri", error)
            Result.failure(error)
        }
    }
}
