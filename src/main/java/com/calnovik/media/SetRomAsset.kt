package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log

import com.calnovik.roms.RomItem

import java.io.File
import java.io.IOException

@Suppress("ReturnCount")
internal fun setRomAsset(
    context: Context,
    sourceUri: Uri,
    rom: RomItem,
    target: RomAssetTarget,
): Result<File> {
    return try {
        val extension = MediaOverrideRepository.resolveImageExtension(context, sourceUri)
            ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
        if (extension !in MediaOverrideRepository.supportedImageExtensions) {
            return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
        }

        // The target directory is chosen from the ROM item itself; only the first new directory is
        // written to.
        val dirs = resolveRomAssetDirectories(context, rom)
        val targetDir = dirs.newDirs.firstOrNull()
            ?: return Result.failure(IOException("No ROM asset directory available"))
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return Result.failure(IOException("Failed to create ROM asset directory"))
            }
        }

        val baseName =
            when (target) {
                RomAssetTarget.Title -> "title"
                RomAssetTarget.Icon -> "icon"
                RomAssetTarget.BackgroundHero1 -> "hero_1"
                RomAssetTarget.GameplaySlide1 -> "slide_1"
            }

        // Old files with this base name are removed first so a new extension replaces rather than
        // adds.
        MediaOverrideRepository.deleteExistingByPrefix(targetDir, baseName)
        val output = File(targetDir, "$baseName.$extension")
        MediaOverrideRepository.copyUriToFile(context, sourceUri, output)
        targetDir.setLastModified(System.currentTimeMillis())

        // Only icon writes are recorded in the ROM index, after the copy has succeeded.
        if (target == RomAssetTarget.Icon) {
            RomAssetIndexStore.recordIconResult(context, rom, output)
        }

        Result.success(output)
    } catch (ex: Exception) {
        // The log names the ROM by id; the failure is logged and returned, never thrown.
        Log.e("MediaOverride", "Failed to set ROM asset romId=${rom.id} target=$target uri=$sourceUri", ex)
        Result.failure(ex)
    }
}
