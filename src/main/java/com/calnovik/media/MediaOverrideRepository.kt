/*
 * Copies user-picked images from content URIs into asset directories for ROMs, apps and platforms,
 * and deletes scraped or indexed images from those directories. Each setter resolves an extension
 * from the URI and rejects types outside supportedImageExtensions. It then picks the first entry
 * of newDirs, or a shared platforms folder, removes any file with the same base name, copies the
 * new file in and updates the directory's modification time. Icon writes through setAppAsset and
 * setRomAsset, and icon deletions, also update AppAssetIndexStore or RomAssetIndexStore. The set
 * and delete methods catch exceptions, log them and return Result.failure, and the suspend
 * variants run on Dispatchers.IO.
 */
package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.calnovik.launcher.ui.common.sanitizeForAsset
import com.calnovik.roms.RomItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tag under which setRomIndexedMedia logs its failures.
 */
private const val MEDIA_OVERRIDE_TAG = "MediaOverride"

/**
 * Holds no mutable state of its own; the functions work only through their arguments, the file
 * system and the index stores.
 */
object MediaOverrideRepository {

    /**
     * Lowercase extensions accepted by every setter and by deleteScrapedMediaFromDirectory.
     * Candidates are lowercased before the check, so a file ending in .PNG still matches.
     */
    val supportedImageExtensions: Set<String> = setOf("png", "jpg", "jpeg", "webp")

    /**
     * The extension comes from the content type the resolver reports, else from the last path
     * segment; null when neither names one.
     */
    fun resolveImageExtension(context: Context, uri: Uri): String? {
        // The reported MIME type is lowercased first. Both jpeg spellings map explicitly to "jpg",
        // so such images are always stored as .jpg. Any other type goes through MimeTypeMap, so
        // image/png gives png.
        val fromType = context.contentResolver.getType(uri)
            ?.lowercase()
            ?.let { type ->
                when (type) {
                    "image/jpeg", "image/jpg" -> "jpg"
                    else -> MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                }
            }
        // A blank or missing result falls through to the path. A nonblank one is returned even if
        // it is not an image type, and callers reject it against supportedImageExtensions.
        if (!fromType.isNullOrBlank()) return fromType.lowercase()
        // Trace: a last segment "photo.JPEG" gives "jpeg", "a.tar.gz" gives "gz", and a segment
        // with no dot gives null. substringAfterLast('/') also strips any directories left in the
        // segment.
        val fromPath = (uri.lastPathSegment ?: uri.path)
            ?.substringAfterLast('/')
            ?.takeIf { it.contains('.') }
            ?.substringAfterLast('.')
            ?.lowercase()
        // A name ending in a dot leaves an empty extension, which is returned as null.
        return fromPath?.takeIf { it.isNotBlank() }
    }

    /**
     * Streams the URI into a sibling "<name>.tmp" file, then renames that file over target. If the
     * rename fails, the temp file is copied over target and deleted. A null stream throws
     * IOException, and any copy error propagates to the caller's try/catch.
     */
    fun copyUriToFile(context: Context, uri: Uri, target: File) {
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Unable to open $uri")
        // The temp file sits in the same directory as target. A leftover "hero_1.png.tmp" has
        // nameWithoutExtension "hero_1.png" and extension "tmp", so neither delete helper ever
        // matches it.
        val tempFile = File(target.parentFile, "${target.name}.tmp")
        // use closes both streams even when copyTo throws, before the rename is attempted.
        input.use { source ->
            tempFile.outputStream().use { sink -> source.copyTo(sink) }
        }
        // The fallback overwrites target in place, so only the rename path swaps the whole file in
        // one step.
        if (!tempFile.renameTo(target)) {
            tempFile.copyTo(target, overwrite = true)
            tempFile.delete()
        }
    }

    /**
     * Deletes every file in the directory whose name without extension is the base name, so one
     * slot never holds two files of different types. Returns how many were deleted.
     */
    fun deleteExistingByPrefix(directory: File, prefix: String): Int {
        var deleted = 0
        // listFiles gives null for a missing or unreadable directory, which counts as zero. The
        // match is on the whole name before the last dot and ignores case, so "hero_1" removes
        // HERO_1.png and hero_1.webp but not hero_10.png. A file whose delete fails is not
        // counted.
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.nameWithoutExtension.equals(prefix, ignoreCase = true) && file.delete()) {
                deleted++
            }
        }
        return deleted
    }

    /**
     * Like deleteExistingByPrefix, and touches the directory when a file was removed so readers
     * keyed on its modification time see the change.
     */
    fun deleteExistingByPrefixAndTouch(directory: File, prefix: String): Int {
        val deleted = deleteExistingByPrefix(directory, prefix)
        // A call that removes nothing leaves the directory timestamp unchanged.
        if (deleted > 0) directory.setLastModified(System.currentTimeMillis())
        return deleted
    }

    /**
     * Deletes the scraped files of one kind (icon, title, hero_N or slide_N in any supported
     * image type) from one asset directory and returns how many were deleted.
     */
    fun deleteScrapedMediaFromDirectory(directory: File, target: ScrapedMediaDeleteTarget): Int {
        // A missing path or a plain file returns 0 and touches nothing.
        if (!directory.isDirectory) return 0
        // The patterns are anchored against the name without extension. Title and Icon each match
        // one exact name, while Background and GameplaySlide match every numbered slot at once,
        // e.g. hero_1 and hero_12 alike.
        val namePattern = when (target) {
            ScrapedMediaDeleteTarget.Title -> Regex("^title$", RegexOption.IGNORE_CASE)
            ScrapedMediaDeleteTarget.Icon -> Regex("^icon$", RegexOption.IGNORE_CASE)
            ScrapedMediaDeleteTarget.Background -> Regex("^hero_\\d+$", RegexOption.IGNORE_CASE)
            ScrapedMediaDeleteTarget.GameplaySlide -> Regex("^slide_\\d+$", RegexOption.IGNORE_CASE)
        }
        var deleted = 0
        directory.listFiles()?.forEach { file ->
            if (!file.isFile) return@forEach
            // A matching base name with another extension is kept, e.g. icon.gif or
            // slide_1.png.tmp.
            if (file.extension.lowercase() !in supportedImageExtensions) return@forEach
            if (!namePattern.matches(file.nameWithoutExtension)) return@forEach
            if (file.delete()) deleted++
        }
        // The directory is touched once after the loop, and only if at least one file was deleted.
        if (deleted > 0) directory.setLastModified(System.currentTimeMillis())
        return deleted
    }

    /**
     * Stores one image as hero_N or slide_N, with N in 1..5, in the ROM's first asset directory
     * and returns the written file. The work runs on Dispatchers.IO.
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
            // A null extension and an unsupported one fail with separate messages. For example,
            // image/gif resolves to "gif" and is refused here.
            if (extension !in supportedImageExtensions) {
                return@withContext Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
            }

            // Only the first directory receives the file, while the delete methods below walk
            // every entry of newDirs.
            val romDir = resolveRomAssetDirectories(context, rom)
                .newDirs
                .firstOrNull()
                ?: return@withContext Result.failure(IOException("No ROM asset directory available"))
            // exists() is checked first because mkdirs returns false for a directory that is
            // already there.
            if (!romDir.exists() && !romDir.mkdirs()) {
                return@withContext Result.failure(IOException("Failed to create ROM asset directory"))
            }

            val baseName = when (kind) {
                IndexedMediaKind.BackgroundHero -> "hero_$index"
                IndexedMediaKind.GameplaySlide -> "slide_$index"
            }
            // Clearing the slot first stops hero_2.png and hero_2.jpg from coexisting when the new
            // image has a different type. If the copy then throws, the slot stays empty.
            deleteExistingByPrefix(romDir, baseName)

            val target = File(romDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, target)
            // The directory is touched after the copy so readers keyed on its modification time
            // see the new file.
            romDir.setLastModified(System.currentTimeMillis())
            Result.success(target)
        } catch (error: Exception) {
            Log.e(MEDIA_OVERRIDE_TAG, "Failed to set ROM indexed media romId=${rom.id} kind=$kind index=$index uri=$sourceUri", error)
            Result.failure(error)
        }
    }

    /**
     * Stores a single-slot app image, one of title, icon, hero_1 or slide_1, in the package's
     * first asset directory. This function does not suspend, so its file I/O runs on the caller's
     * thread.
     */
    @Suppress("ReturnCount")
    fun setAppAsset(
        context: Context,
        packageName: String,
        target: AppAssetTarget,
        sourceUri: Uri,
    ): Result<File> {
        return try {
            val extension = resolveImageExtension(context, sourceUri)
                ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
            if (extension !in supportedImageExtensions) {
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

            // hero_1 and slide_1 are the same names setAppIndexedMedia writes for index 1, so
            // either setter replaces the other's file.
            val baseName =
                when (target) {
                    AppAssetTarget.Title -> "title"
                    AppAssetTarget.Icon -> "icon"
                    AppAssetTarget.BackgroundHero1 -> "hero_1"
                    AppAssetTarget.GameplaySlide1 -> "slide_1"
                }

            deleteExistingByPrefix(targetDir, baseName)
            val output = File(targetDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, output)
            targetDir.setLastModified(System.currentTimeMillis())

            // Only icon writes are recorded, and only once the copy has succeeded. An exception
            // earlier skips the index update.
            if (target == AppAssetTarget.Icon) {
                AppAssetIndexStore.recordIconResult(context, packageName, output)
            }

            Result.success(output)
        } catch (ex: Exception) {
            Log.e("MediaOverride", "Failed to set app asset pkg=$packageName target=$target uri=$sourceUri", ex)
            Result.failure(ex)
        }
    }

    /**
     * Follows the same steps as setAppAsset, but uses the ROM's asset directories and records icon
     * writes in RomAssetIndexStore. It also runs on the caller's thread.
     */
    @Suppress("ReturnCount")
    fun setRomAsset(
        context: Context,
        rom: RomItem,
        target: RomAssetTarget,
        sourceUri: Uri,
    ): Result<File> {
        return try {
            val extension = resolveImageExtension(context, sourceUri)
                ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
            if (extension !in supportedImageExtensions) {
                return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
            }

            val dirs = resolveRomAssetDirectories(context, rom)
            val targetDir = dirs.newDirs.firstOrNull()
                ?: return Result.failure(IOException("No ROM asset directory available"))
            if (!targetDir.exists()) {
                if (!targetDir.mkdirs()) {
                    return Result.failure(IOException("Failed to create ROM asset directory"))
                }
            }

            // As with apps, hero_1 and slide_1 share names with setRomIndexedMedia at index 1.
            val baseName =
                when (target) {
                    RomAssetTarget.Title -> "title"
                    RomAssetTarget.Icon -> "icon"
                    RomAssetTarget.BackgroundHero1 -> "hero_1"
                    RomAssetTarget.GameplaySlide1 -> "slide_1"
                }

            deleteExistingByPrefix(targetDir, baseName)
            val output = File(targetDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, output)
            targetDir.setLastModified(System.currentTimeMillis())

            if (target == RomAssetTarget.Icon) {
                RomAssetIndexStore.recordIconResult(context, rom, output)
            }

            Result.success(output)
        } catch (ex: Exception) {
            Log.e("MediaOverride", "Failed to set ROM asset romId=${rom.id} target=$target uri=$sourceUri", ex)
            Result.failure(ex)
        }
    }

    /**
     * Writes a custom platform image into one platforms folder under the first preferred media
     * storage directory, instead of a per-item directory. Nothing is recorded in an index store.
     */
    @Suppress("ReturnCount")
    fun setPlatformCustomAsset(
        context: Context,
        platformKey: String,
        target: PlatformAssetTarget,
        sourceUri: Uri,
    ): Result<File> {
        return try {
            // A key that sanitizes to blank is refused, since it would yield bare names such as
            // "_custom".
            val cleanKey = sanitizeForAsset(platformKey)
            if (cleanKey.isBlank()) {
                return Result.failure(IllegalArgumentException("Invalid platform key"))
            }

            val extension = resolveImageExtension(context, sourceUri)
                ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
            if (extension !in supportedImageExtensions) {
                return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
            }

            val storageBase = context.preferredMediaStorageDirectories().firstOrNull()
                ?: return Result.failure(IOException("No storage directory available"))
            // Every platform shares this folder, so file names carry the key to keep the platforms
            // apart.
            val platformsDir = File(storageBase, "calnoVik/assets/platforms")
            if (!platformsDir.exists() && !platformsDir.mkdirs()) {
                // This failure is thrown rather than returned, then caught below, logged and
                // turned into Result.failure.
                throw IOException("Failed to create platforms directory")
            }

            // For a key that sanitizes to "snes" the names are snes_customtitle, snes_custom and
            // snes_custombackground. deleteExistingByPrefix compares whole base names, so
            // replacing snes_custom leaves snes_customtitle alone.
            val baseName = when (target) {
                PlatformAssetTarget.Title -> "${cleanKey}_customtitle"
                PlatformAssetTarget.Icon -> "${cleanKey}_custom"
                PlatformAssetTarget.Background -> "${cleanKey}_custombackground"
            }

            deleteExistingByPrefix(platformsDir, baseName)
            val output = File(platformsDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, output)
            platformsDir.setLastModified(System.currentTimeMillis())
            Result.success(output)
        } catch (ex: Exception) {
            Log.e("MediaOverride", "Failed to set platform asset key=$platformKey target=$target uri=$sourceUri", ex)
            Result.failure(ex)
        }
    }

    /**
     * App counterpart of setRomIndexedMedia. It does not suspend, so it runs on the caller's
     * thread, and it refuses a blank package name before resolving any directories.
     */
    @Suppress("ReturnCount")
    fun setAppIndexedMedia(
        context: Context,
        packageName: String,
        kind: IndexedMediaKind,
        index: Int,
        sourceUri: Uri,
    ): Result<File> {
        return try {
            // Uses the same 1..5 slot range as setRomIndexedMedia and checks it before any I/O.
            if (index !in 1..5) {
                return Result.failure(IllegalArgumentException("Index out of range: $index"))
            }
            if (packageName.isBlank()) {
                return Result.failure(IllegalArgumentException("Invalid package name"))
            }

            val extension = resolveImageExtension(context, sourceUri)
                ?: return Result.failure(IllegalArgumentException("Unsupported image type"))
            if (extension !in supportedImageExtensions) {
                return Result.failure(IllegalArgumentException("Unsupported image type: $extension"))
            }

            val dirs = resolveAppAssetDirectories(context, packageName)
            val targetDir = dirs.newDirs.firstOrNull()
                ?: return Result.failure(IOException("No app asset directory available"))
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                return Result.failure(IOException("Failed to create app asset directory"))
            }

            val baseName = when (kind) {
                IndexedMediaKind.BackgroundHero -> "hero_$index"
                IndexedMediaKind.GameplaySlide -> "slide_$index"
            }

            deleteExistingByPrefix(targetDir, baseName)
            val output = File(targetDir, "$baseName.$extension")
            copyUriToFile(context, sourceUri, output)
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

    /**
     * Removes one kind of scraped image from every ROM asset directory, not only the first one the
     * setters write to, and returns the summed count.
     */
    suspend fun deleteRomScrapedMedia(
        context: Context,
        rom: RomItem,
        target: ScrapedMediaDeleteTarget,
        updateIndex: Boolean = true,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val directories = resolveRomAssetDirectories(
                context = context,
                rom = rom,
            )

            var removedCount = 0
            directories.newDirs.forEach { directory ->
                removedCount += deleteScrapedMediaFromDirectory(
                    directory = directory,
                    target = target,
                )
            }

            // The icon record is cleared even when removedCount is 0. Passing updateIndex = false
            // leaves RomAssetIndexStore untouched.
            if (updateIndex && target == ScrapedMediaDeleteTarget.Icon) {
                RomAssetIndexStore.recordIconResult(
                    context = context,
                    rom = rom,
                    iconFile = null,
                )
            }

            Result.success(removedCount)
        } catch (error: Exception) {
            Log.e("MediaOverride", "Failed to delete ROM media romId=${rom.id} target=$target", error)
            Result.failure(error)
        }
    }

    /**
     * Processes ROMs one at a time and sums their counts. An exception on one ROM stops the loop
     * and returns failure, while files deleted for earlier ROMs stay deleted.
     */
    suspend fun deleteRomScrapedMediaForRoms(
        context: Context,
        tabId: String,
        roms: List<RomItem>,
        target: ScrapedMediaDeleteTarget,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            var removedCount = 0
            roms.forEach { rom ->
                val directories = resolveRomAssetDirectories(
                    context = context,
                    rom = rom,
                )
                directories.newDirs.forEach { directory ->
                    removedCount += deleteScrapedMediaFromDirectory(
                        directory = directory,
                        target = target,
                    )
                }
            }

            // The icon index is cleared for the whole tab rather than per ROM. A blank tabId skips
            // the index update.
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

    /**
     * App counterpart of deleteRomScrapedMedia, applying the same updateIndex rule to
     * AppAssetIndexStore.
     */
    suspend fun deleteAppScrapedMedia(
        context: Context,
        packageName: String,
        target: ScrapedMediaDeleteTarget,
        updateIndex: Boolean = true,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val directories = resolveAppAssetDirectories(
                context = context,
                packageName = packageName,
            )

            var removedCount = 0
            directories.newDirs.forEach { directory ->
                removedCount += deleteScrapedMediaFromDirectory(
                    directory = directory,
                    target = target,
                )
            }

            if (updateIndex && target == ScrapedMediaDeleteTarget.Icon) {
                AppAssetIndexStore.recordIconResult(
                    context = context,
                    packageName = packageName,
                    iconFile = null,
                )
            }

            Result.success(removedCount)
        } catch (error: Exception) {
            Log.e("MediaOverride", "Failed to delete app media pkg=$packageName target=$target", error)
            Result.failure(error)
        }
    }

    suspend fun deleteAppScrapedMediaForPackages(
        context: Context,
        packageAndLabels: List<Pair<String, String>>,
        target: ScrapedMediaDeleteTarget,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            var removedCount = 0
            // Only the package name of each pair is used, and the second value is ignored.
            packageAndLabels.forEach { (packageName, _) ->
                val directories = resolveAppAssetDirectories(
                    context = context,
                    packageName = packageName,
                )
                directories.newDirs.forEach { directory ->
                    removedCount += deleteScrapedMediaFromDirectory(
                        directory = directory,
                        target = target,
                    )
                }
            }

            if (target == ScrapedMediaDeleteTarget.Icon) {
                // Blank package names are dropped, and if none remain clearPackages is not called
                // at all.
                val packageNames = packageAndLabels.map { it.first }.filter { it.isNotBlank() }
                if (packageNames.isNotEmpty()) {
                    AppAssetIndexStore.clearPackages(
                        context = context,
                        packageNames = packageNames,
                    )
                }
            }

            Result.success(removedCount)
        } catch (error: Exception) {
            Log.e("MediaOverride", "Failed to delete app media target=$target packageCount=${packageAndLabels.size}", error)
            Result.failure(error)
        }
    }

    /**
     * Deletes hero_N or slide_N from every ROM asset directory. Only an index below 1 is rejected,
     * so an index above 5 is accepted and removes any file with that name.
     */
    suspend fun deleteRomIndexedScrapedMedia(
        context: Context,
        rom: RomItem,
        kind: IndexedMediaKind,
        index: Int,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            if (index < 1) {
                return@withContext Result.failure(IllegalArgumentException("Invalid index: $index"))
            }

            val directories = resolveRomAssetDirectories(
                context = context,
                rom = rom,
            )

            // Indexed media files are named by kind and 1-based index, e.g. "hero_2" or "slide_3".
            val prefix = when (kind) {
                IndexedMediaKind.BackgroundHero -> "hero_$index"
                IndexedMediaKind.GameplaySlide -> "slide_$index"
            }

            var removedCount = 0
            // The touching variant runs per directory, so only directories that lost a file get a
            // new timestamp. No index store is updated.
            directories.newDirs.forEach { directory ->
                removedCount += deleteExistingByPrefixAndTouch(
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

    /**
     * App counterpart of deleteRomIndexedScrapedMedia, with the same index rule and per-directory
     * touching.
     */
    suspend fun deleteAppIndexedScrapedMedia(
        context: Context,
        packageName: String,
        kind: IndexedMediaKind,
        index: Int,
    ): Result<Int> = withContext(Dispatchers.IO) {
        try {
            if (index < 1) {
                return@withContext Result.failure(IllegalArgumentException("Invalid index: $index"))
            }

            val directories = resolveAppAssetDirectories(
                context = context,
                packageName = packageName,
            )

            // Indexed media files are named by kind and 1-based index, e.g. "hero_2" or "slide_3".
            val prefix = when (kind) {
                IndexedMediaKind.BackgroundHero -> "hero_$index"
                IndexedMediaKind.GameplaySlide -> "slide_$index"
            }

            var removedCount = 0
            directories.newDirs.forEach { directory ->
                removedCount += deleteExistingByPrefixAndTouch(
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
}
