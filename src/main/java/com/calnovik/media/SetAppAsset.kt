package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.IOException

/**
 * Every failure comes back as a Result, never thrown: early exits return one, and anything thrown
 * below is logged and wrapped.
 */
@Suppress("ReturnCount")
internal fun setAppAsset(
    context: Context,
    sourceUri: Uri,
    packageName: String,
    target: AppAssetTarget,
): Result<File> {
    return try {
        val extension = MediaOverrideRepository.resolveImageExtension(context, sourceUri)
            ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
        // Even a resolved extension must be in the supported list, or the call fails before any
        // directory is touched.
        if (extension !in MediaOverrideRepository.supportedImageExtensions) {
            return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
        }

        val dirs = resolveAppAssetDirectories(context, packageName)
        val targetDir = dirs.newDirs.firstOrNull()
            ?: return Result.failure(IOException("No app asset directory available"))
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                return Result.failure(IOException("Failed to create app asset directory"))
            }
        }

        val baseName =
            when (target) {
                AppAssetTarget.Title -> "title"
                AppAssetTarget.Icon -> "icon"
                AppAssetTarget.BackgroundHero1 -> "hero_1"
                AppAssetTarget.GameplaySlide1 -> "slide_1"
            }

        // Clearing by prefix first means an earlier file with another extension, say title.png
        // before title.jpg, doesn't linger beside the new one.
        MediaOverrideRepository.deleteExistingByPrefix(targetDir, baseName)
        val output = File(targetDir, "$baseName.$extension")
        MediaOverrideRepository.copyUriToFile(context, sourceUri, output)
        // The directory's modified time is bumped after the copy, so it changes whenever an asset
        // is replaced.
        targetDir.setLastModified(System.currentTimeMillis())

        if (target == AppAssetTarget.Icon) {
            // Only the icon is recorded in the index; title, hero and slide writes skip it.
            AppAssetIndexStore.recordIconResult(context, packageName, output)
        }

        Result.success(output)
    } catch (ex: Exception) {
        Log.e("MediaOverride", "Failed to set app asset pkg=$packageName target=$target uri=$sourceUri", ex)
        Result.failure(ex)
    }
}
