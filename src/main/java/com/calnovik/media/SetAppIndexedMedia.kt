package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.IOException

@Suppress("ReturnCount")
fun setAppIndexedMedia(
    context: Context,
    sourceUri: Uri,
    packageName: String,
    kind: IndexedMediaKind,
    index: Int,
): Result<File> {
    return try {
        // Only slots 1 to 5 are accepted, so hero_6 or slide_0 can never be written.
        if (index !in 1..5) {
            return Result.failure(IllegalArgumentException("Index out of range: $index"))
        }
        // A blank package name is rejected before any directory is resolved from it.
        if (packageName.isBlank()) {
            return Result.failure(IllegalArgumentException("Invalid package name"))
        }

        val extension = MediaOverrideRepository.resolveImageExtension(context, sourceUri)
            ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
        if (extension !in MediaOverrideRepository.supportedImageExtensions) {
            return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
        }

        val dirs = resolveAppAssetDirectories(context, packageName)
        val targetDir = dirs.newDirs.firstOrNull()
            ?: return Result.failure(IOException("No app asset directory available"))
        // A directory that already exists is reused; mkdirs runs only when it is missing.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return Result.failure(IOException("Failed to create app asset directory"))
        }

        val baseName = when (kind) {
            // The index is part of the file name, so index 3 gives hero_3.jpg and replaces only
            // that slot.
            IndexedMediaKind.BackgroundHero -> "hero_$index"
            IndexedMediaKind.GameplaySlide -> "slide_$index"
        }

        // Old files with this base name go first, so a slot never holds two images of different
        // types.
        MediaOverrideRepository.deleteExistingByPrefix(targetDir, baseName)
        val output = File(targetDir, "$baseName.$extension")
        MediaOverrideRepository.copyUriToFile(context, sourceUri, output)
        targetDir.setLastModified(System.currentTimeMillis())
        Result.success(output)
    } catch (throwable: Exception) {
        Log.e(
            "MediaOverride",
            "Failed to set app indexed media pkg=$packageName kind=$kind index=$index uri=$sourceUri",
            throwable
        )
        Result.failure(throwable)
    }
}
