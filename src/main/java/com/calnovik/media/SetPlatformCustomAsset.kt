package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log

import com.calnovik.launcher.ui.common.sanitizeForAsset

import java.io.File
import java.io.IOException

@Suppress("ReturnCount")
internal fun setPlatformCustomAsset(
    context: Context,
    sourceUri: Uri,
    platformKey: String,
    target: PlatformAssetTarget,
): Result<File> {
    return try {
        // The key is sanitized before it becomes part of a file name; a key that sanitizes to
        // blank is rejected.
        val cleanKey = platformKey.sanitizeForAsset()
        if (cleanKey.isBlank()) {
            return Result.failure(IllegalArgumentException("Invalid platform key"))
        }

        val extension = MediaOverrideRepository.resolveImageExtension(context, sourceUri)
            ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
        if (extension !in MediaOverrideRepository.supportedImageExtensions) {
            return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
        }

        // Only the first preferred storage directory is used; with none the call fails without
        // writing.
        val storageBase = preferredMediaStorageDirectories(context).firstOrNull()
            ?: return Result.failure(IOException("No storage directory available"))
        val platformsDir = File(storageBase, "calnoVik/assets/platforms")
        if (!platformsDir.exists() && !platformsDir.mkdirs()) {
            // This throw is caught below, so it still comes back as a logged failure.
            throw IOException("Failed to create platforms directory")
        }

        val baseName = when (target) {
            // A key "snes" gives names like snes_customtitle.png; all platforms share one
            // directory, told apart by key prefix.
            PlatformAssetTarget.Title -> "${cleanKey}_customtitle"
            PlatformAssetTarget.Icon -> "${cleanKey}_custom"
            PlatformAssetTarget.Background -> "${cleanKey}_custombackground"
        }

        // Clearing by prefix before the copy keeps one custom file per key and target, whatever
        // its extension.
        MediaOverrideRepository.deleteExistingByPrefix(platformsDir, baseName)
        val output = File(platformsDir, "$baseName.$extension")
        MediaOverrideRepository.copyUriToFile(context, sourceUri, output)
        platformsDir.setLastModified(System.currentTimeMillis())
        Result.success(output)
    } catch (ex: Exception) {
        Log.e("MediaOverride", "Failed to set platform asset key=$platformKey target=$target uri=$sourceUri", ex)
        Result.failure(ex)
    }
}
