/*
 * Manages custom themes kept as folders under a fixed relative path on each root from
 * mediaStorageDirectories: importing one from a ZIP, listing them with previews, renaming,
 * deleting, exporting back to a ZIP and copying single backgrounds in. Public functions switch to
 * Dispatchers.IO and report failure as a Result, except deleteThemeEverywhere, which returns a
 * Boolean. An import reads the ZIP twice: inspectZipRootFolder records the entry names, then
 * extraction writes only those names, after which the background check and thumbnail generation
 * run. Theme names pass through isDirectThemeChild, so each name maps to one folder directly under
 * the themes directory. Backgrounds are recognised by a home_background or detail_background
 * prefix, and their PNG previews are cached in a thumbnails subfolder.
 */
package com.calnovik.launcher.ui.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.calnovik.media.mediaStorageDirectories
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ThemeImageRepository"
/**
 * Path appended to every storage root; each theme is a direct child folder of it.
 */
private const val THEMES_ROOT = "calnoVik/assets/Themes"
/**
 * Previews here take the background's base name, e.g. home_background_dark.mp4 gives
 * thumbnails/home_background_dark.png.
 */
private const val THEME_THUMBNAILS_DIR = "thumbnails"

object ThemeImageRepository {

    /**
     * Returns the final theme name. The name is taken from the ZIP's shared top-level folder, else
     * the picked file's display name without its extension, else the URI's last segment, else
     * "ImportedTheme".
     */
    suspend fun importThemeZip(
        context: Context,
        zipUri: Uri,
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // The second value lists the entry names from the first read, and extraction writes
            // only those.
            val (inferredRoot, entriesSnapshot) = inspectZipRootFolder(context, zipUri)

            // Example: a picked "Ocean Blue.zip" with no shared folder gives "Ocean Blue", which
            // sanitizing turns into "Ocean_Blue".
            val fallbackName = resolveDisplayName(context, zipUri)
                ?.substringBeforeLast('.')
                ?.takeIf { it.isNotBlank() }
                ?: zipUri.lastPathSegment?.substringBeforeLast('.')
                ?: "ImportedTheme"

            val rawName = inferredRoot ?: fallbackName
            // If sanitizing leaves nothing ("%%%" becomes "___" and is then trimmed to ""), the
            // name is Imported_ plus the last four digits of the clock.
            val baseName = sanitizeThemeName(rawName).ifBlank {
                "Imported_${System.currentTimeMillis() % 10000}"
            }
            // A taken name gets _2, _3 and so on appended, compared without case.
            val themeName = ensureUniqueThemeName(context, baseName)

            val targetDir = getThemeDirectory(context, themeName)
                ?: return@withContext Result.failure(IOException("No storage directory available"))
            // A leftover folder is cleared so extraction starts empty; mkdirs below returns false
            // for a folder that already exists.
            if (targetDir.exists()) {
                targetDir.deleteRecursively()
            }
            if (!targetDir.mkdirs()) {
                return@withContext Result.failure(IOException("Failed to create theme directory"))
            }

            extractZipToThemeDirectory(context, zipUri, targetDir, entriesSnapshot)

            // Only files directly in the theme folder count; a background inside a subfolder
            // doesn't satisfy the check.
            val hasBackground = targetDir.listFiles()?.any { file ->
                file.isFile && (
                    file.name.startsWith("home_background", ignoreCase = true) ||
                        file.name.startsWith("detail_background", ignoreCase = true)
                    )
            } == true

            if (!hasBackground) {
                // The extracted files are removed so an incomplete theme never shows in listings.
                targetDir.deleteRecursively()
                return@withContext Result.failure(IOException("Zip does not contain theme background files"))
            }

            // A thumbnail failure is only logged; the import still succeeds.
            runCatching { generateThemeThumbnails(targetDir) }
                .onFailure { Log.w(TAG, "Failed to generate thumbnails for $themeName", it) }

            Result.success(themeName)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to import theme zip $zipUri", e)
            Result.failure(e)
        }
    }

    /**
     * Builds one option for each theme folder name found on any root, in name order ignoring case.
     * An option is selected when it equals currentThemeName, and none is marked default.
     */
    suspend fun listThemeOptions(
        context: Context,
        currentThemeName: String?,
    ): List<ThemeOption> = withContext(Dispatchers.IO) {
        val names = listCustomThemes(context)
        names.map { name ->
            val previewFile = getThemeDirectory(context, name)?.let { themeDir ->
                // Prefer a generated PNG thumbnail, then fall back to a non-video home background.
                val thumbnailFile = File(themeDir, THEME_THUMBNAILS_DIR).listFiles()
                    ?.asSequence()
                    ?.filter { file ->
                        file.isFile &&
                            !file.name.contains("_internal", ignoreCase = true) &&
                            !file.name.contains("_external", ignoreCase = true) &&
                            file.name.startsWith("home_background", ignoreCase = true) &&
                            file.extension.equals("png", ignoreCase = true)
                    }
                    ?.sortedBy { it.name }
                    ?.firstOrNull()
                thumbnailFile
                    ?: themeDir.listFiles()
                        ?.asSequence()
                        ?.filter { file ->
                            file.isFile &&
                                !file.name.contains("_internal", ignoreCase = true) &&
                                !file.name.contains("_external", ignoreCase = true) &&
                                file.name.startsWith("home_background", ignoreCase = true) &&
                                !isVideoExtension(file.extension)
                        }
                        ?.sortedBy { it.name }
                        ?.firstOrNull()
            }
            // Underscores show as spaces, so Ocean_Blue is displayed as "Ocean Blue".
            ThemeOption(
                name = name,
                displayName = name.replace('_', ' '),
                isSelected = name == currentThemeName,
                isDefault = false,
                previewFile = previewFile,
            )
        }
    }

    /**
     * Renames the folder on every root that holds the old name. Checks run before any change, but
     * a rename failing on one root returns at once and leaves roots already processed renamed.
     */
    suspend fun renameTheme(
        context: Context,
        oldName: String,
        newName: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            if (oldName.isBlank() || newName.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("Theme name is blank"))
            }
            // The comparison is case-sensitive, so "Ocean" to "ocean" continues to the checks
            // below.
            if (oldName == newName) {
                return@withContext Result.success(Unit)
            }

            val roots = context.mediaStorageDirectories()
            if (roots.isEmpty()) {
                return@withContext Result.failure(IOException("No storage directory available"))
            }
            // Both names must resolve directly under the themes directory on every root, so values
            // such as "../x" or "a/b" are refused.
            if (roots.any { !isDirectThemeChild(it, oldName) || !isDirectThemeChild(it, newName) }) {
                return@withContext Result.failure(IllegalArgumentException("Invalid theme name"))
            }

            // Resolve the old theme directories across every mounted storage root.
            val oldNameForPath = oldName
            val oldDirs = roots
                .map { File(it, "$THEMES_ROOT/$oldNameForPath") }
                .filter { it.exists() && it.isDirectory }
            if (oldDirs.isEmpty()) {
                return@withContext Result.failure(IOException("Theme '$oldName' not found"))
            }

            // Refuse to clobber an existing theme of the new name on ANY root.
            val newNameForPath = newName
            val newDirs = roots.map { File(it, "$THEMES_ROOT/$newNameForPath") }
            if (newDirs.any { it.exists() }) {
                return@withContext Result.failure(IOException("Theme '$newName' already exists"))
            }

            val renamedTo = newName
            for (oldDir in oldDirs) {
                // The renamed folder stays under the same themes directory; File.renameTo reports
                // failure by returning false rather than throwing.
                val target = File(oldDir.parentFile, renamedTo)
                if (!oldDir.renameTo(target)) {
                    return@withContext Result.failure(
                        IOException("Failed to rename '${oldDir.name}' to '$renamedTo'")
                    )
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to rename theme $oldName -> $newName", e)
            Result.failure(e)
        }
    }


    /**
     * True for the file extensions a theme video may use, compared without case.
     */
    fun isVideoExtension(extension: String): Boolean =
        customThemeVideoExtensions().any { it.equals(extension, ignoreCase = true) }

    /**
     * A theme name built from the current date and time; with a context, a suffix keeps it apart
     * from the themes already stored.
     */
    fun generateUniqueThemeName(context: Context? = null): String {
        // Locale.US keeps the digits ASCII whatever the device locale, giving Theme_ plus eight
        // date digits, an underscore and six time digits.
        val base = "Theme_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // Without a context the name is returned unchecked.
        return if (context == null) base else ensureUniqueThemeName(context, base)
    }

    /**
     * Copies one picked image or video into the theme's folder as its home or detail background,
     * light or dark, replacing the previous file of that slot, and refreshes the slot's thumbnail.
     */
    suspend fun copyImageToTheme(
        context: Context,
        sourceUri: Uri?,
        themeName: String,
        type: ThemeBackgroundType,
        isDarkMode: Boolean = false,
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            if (sourceUri == null) {
                return@withContext Result.failure(IllegalArgumentException("No media selected"))
            }
            // Sanitizing lets "My Theme" write into the folder My_Theme, the same folder an import
            // of that name creates.
            val name = sanitizeThemeName(themeName)
            if (name.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("Theme name is blank"))
            }
            val themeDir = getThemeDirectory(context, name)
                ?: return@withContext Result.failure(IOException("No storage directory available"))
            if (!themeDir.exists() && !themeDir.mkdirs()) {
                return@withContext Result.failure(IOException("Failed to create theme directory"))
            }
            // HOME in dark mode gives home_background_dark; any other type gives
            // detail_background.
            val slot = buildString {
                append(if (type == ThemeBackgroundType.HOME) "home_background" else "detail_background")
                if (isDarkMode) append("_dark")
            }
            val extension = resolveExtension(context, sourceUri)
            // Other files of the same slot would shadow the new one, so they are removed first.
            themeDir.listFiles()?.filter { it.isFile && it.nameWithoutExtension.equals(slot, ignoreCase = true) }
                ?.forEach { it.delete() }
            // Example: slot home_background_dark and a picked "clip.MP4" give
            // home_background_dark.mp4.
            val target = File(themeDir, "$slot.$extension")
            val input = context.contentResolver.openInputStream(sourceUri)
                ?: return@withContext Result.failure(IOException("Cannot open $sourceUri"))
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            // generateThemeThumbnails skips backgrounds that already have a preview, so the old
            // one is removed to make the new media show.
            File(File(themeDir, THEME_THUMBNAILS_DIR), "$slot.png").delete()
            runCatching { generateThemeThumbnails(themeDir) }
                .onFailure { Log.w(TAG, "Failed to generate thumbnails for $name", it) }
            Result.success(target)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to copy $sourceUri into theme $themeName", e)
            Result.failure(e)
        }
    }

    /**
     * Deletes the theme's folder on every storage root; true when at least one was removed.
     */
    suspend fun deleteThemeEverywhere(context: Context, themeName: String): Boolean = withContext(Dispatchers.IO) {
        // A blank name returns false before any root is examined.
        if (themeName.isBlank()) return@withContext false
        // Roots where the name isn't a direct child are skipped. map deletes on every matching
        // root before any checks the results, so one success doesn't stop the rest.
        context.mediaStorageDirectories()
            .filter { isDirectThemeChild(it, themeName) }
            .map { File(it, "$THEMES_ROOT/$themeName") }
            .filter { it.isDirectory }
            .map { it.deleteRecursively() }
            .any { it }
    }

    /**
     * Writes the theme's files into a ZIP at [destinationUri], under one folder named after the
     * theme, so an import gets the same name back.
     */
    suspend fun exportThemeZip(
        context: Context,
        themeName: String,
        destinationUri: Uri,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Only the copy on the root chosen by getThemeDirectory is exported.
            val themeDir = getThemeDirectory(context, themeName)?.takeIf { it.isDirectory }
                ?: return@withContext Result.failure(IOException("Theme '$themeName' not found"))
            val output = context.contentResolver.openOutputStream(destinationUri)
                ?: return@withContext Result.failure(IOException("Cannot open $destinationUri"))
            // use closes the ZIP stream, which finishes the archive and closes the destination
            // stream.
            ZipOutputStream(output.buffered()).use { zip ->
                themeDir.walkTopDown().filter { it.isFile }.forEach { file ->
                    val relative = file.relativeTo(themeDir).invariantSeparatorsPath
                    zip.putNextEntry(ZipEntry("$themeName/$relative"))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to export theme $themeName", e)
            Result.failure(e)
        }
    }

    /**
     * Merges folder names from all roots, dropping exact duplicates and sorting without case; a
     * root lacking the themes directory adds nothing.
     */
    private fun listCustomThemes(context: Context): List<String> =
        context.mediaStorageDirectories()
            .flatMap { root -> File(root, THEMES_ROOT).listFiles()?.filter { it.isDirectory }.orEmpty() }
            .map { it.name }
            .distinct()
            .sortedBy { it.lowercase(Locale.ROOT) }

    /**
     * The theme's folder on the root that already holds it, else on the first storage root.
     */
    private fun getThemeDirectory(context: Context, themeName: String): File? {
        // Null for no roots, or for a name that isn't a direct child on some root, so callers
        // report invalid names as missing storage. The fallback path may not exist yet; callers
        // create it.
        val roots = context.mediaStorageDirectories()
        if (roots.isEmpty() || roots.any { !isDirectThemeChild(it, themeName) }) return null
        return roots.map { File(it, "$THEMES_ROOT/$themeName") }.firstOrNull { it.isDirectory }
            ?: File(roots.first(), "$THEMES_ROOT/$themeName")
    }

    /**
     * Characters other than ASCII letters, digits, space, underscore and hyphen become
     * underscores, whitespace runs become one underscore, and edge underscores or dots are
     * trimmed. Example: " Été  Theme! " becomes "_t_  Theme_", then "_t__Theme_", then "t__Theme".
     */
    private fun sanitizeThemeName(raw: String): String =
        raw.trim()
            .replace(Regex("[^A-Za-z0-9 _-]"), "_")
            .replace(Regex("\\s+"), "_")
            .trim('_', '.')

    /**
     * Example: with Ocean and ocean_2 stored, the base Ocean returns Ocean_3.
     */
    private fun ensureUniqueThemeName(context: Context, baseName: String): String {
        val existing = listCustomThemes(context).map { it.lowercase(Locale.ROOT) }.toSet()
        if (baseName.lowercase(Locale.ROOT) !in existing) return baseName
        var index = 2
        while ("${baseName}_$index".lowercase(Locale.ROOT) in existing) index++
        return "${baseName}_$index"
    }

    /**
     * A failed query, a null cursor or an empty result all give null.
     */
    private fun resolveDisplayName(context: Context, uri: Uri): String? =
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        }.getOrNull()

    /**
     * Example: "clip.MP4" gives "mp4". A display name without a dot yields "" rather than null, so
     * the URI segment is skipped and the MIME type decides, with png as the last default.
     */
    private fun resolveExtension(context: Context, uri: Uri): String {
        val fromName = resolveDisplayName(context, uri)?.substringAfterLast('.', "")
            ?: uri.lastPathSegment?.substringAfterLast('.', "")
        if (!fromName.isNullOrBlank()) return fromName.lowercase(Locale.ROOT)
        val mime = context.contentResolver.getType(uri)
        return mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "png"
    }

    /**
     * Reads the ZIP's entry names; when every entry sits under one top-level folder, that folder
     * is returned as the theme name.
     */
    private fun inspectZipRootFolder(context: Context, zipUri: Uri): Pair<String?, List<String>> {
        // Only entry headers are needed; entry data is skipped by moving to the next entry.
        val names = mutableListOf<String>()
        val input = context.contentResolver.openInputStream(zipUri)
            ?: throw IOException("Cannot open $zipUri")
        ZipInputStream(input.buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                names += entry.name
            }
        }
        return commonRootFolder(names) to names
    }

    /**
     * Example: ["Ocean/", "Ocean/home_background.png"] gives "Ocean"; ["home_background.png"]
     * gives null because a name without a slash has an empty top segment. Leading slashes are
     * ignored.
     */
    private fun commonRootFolder(names: List<String>): String? {
        val roots = names.filter { it.isNotBlank() }.map { it.trimStart('/').substringBefore('/', "") }
        val root = roots.firstOrNull()?.takeIf { it.isNotBlank() } ?: return null
        val allUnderRoot = roots.all { it == root } && names.all { it.trimStart('/').startsWith("$root/") || it.trimStart('/') == root }
        return if (allUnderRoot) root else null
    }

    /**
     * Extracts the entries listed in [entries] into [targetDir], dropping a shared top-level
     * folder; entries that would land outside the folder are skipped.
     */
    private fun extractZipToThemeDirectory(context: Context, zipUri: Uri, targetDir: File, entries: List<String>) {
        // Computed from the same names as during inspection, so the stripped folder matches the
        // inferred theme name.
        val root = commonRootFolder(entries)
        val allowed = entries.toSet()
        val canonicalTarget = targetDir.canonicalFile
        val input = context.contentResolver.openInputStream(zipUri)
            ?: throw IOException("Cannot open $zipUri")
        ZipInputStream(input.buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // Only names recorded in the first read are written.
                if (entry.name !in allowed) continue
                var relative = entry.name.trimStart('/')
                // Example: with root Ocean, "Ocean/thumbnails/a.png" becomes "thumbnails/a.png",
                // and the root entry itself becomes blank and is skipped.
                if (root != null) relative = if (relative == root) "" else relative.removePrefix("$root/")
                if (relative.isBlank()) continue
                val out = File(targetDir, relative).canonicalFile
                // Comparing canonical paths plus a separator rejects ".." escapes, the target
                // folder itself and siblings sharing its prefix, such as Ocean_old beside Ocean.
                if (!out.path.startsWith(canonicalTarget.path + File.separator)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // ZipInputStream ends its data at the current entry's end, so copyTo writes
                    // just this entry.
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }

    /**
     * Writes a PNG thumbnail into the theme's thumbnails folder for each background that has none:
     * a frame of a video, a scaled copy of an image.
     */
    private fun generateThemeThumbnails(themeDir: File) {
        // The thumbnails folder is created only once a bitmap exists, so undecodable backgrounds
        // leave no empty folder.
        val thumbnailsDir = File(themeDir, THEME_THUMBNAILS_DIR)
        val backgrounds = themeDir.listFiles()?.filter { file ->
            file.isFile && (
                file.name.startsWith("home_background", ignoreCase = true) ||
                    file.name.startsWith("detail_background", ignoreCase = true)
                )
        }.orEmpty()
        for (file in backgrounds) {
            val thumbnail = File(thumbnailsDir, "${file.nameWithoutExtension}.png")
            // Existing previews are kept; deleting one is how a caller forces it to be rebuilt.
            if (thumbnail.exists()) continue
            val bitmap = if (isVideoExtension(file.extension)) videoFrame(file) else scaledImage(file)
            bitmap ?: continue
            thumbnailsDir.mkdirs()
            // PNG is lossless, so the quality value has no effect on the output.
            thumbnail.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun videoFrame(file: File): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            // Takes the sync frame nearest one second in, scaled to fit 640x360; if that yields
            // null, the full-size frame is used.
            retriever.getScaledFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 640, 360)
                ?: retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            // Release errors are swallowed so they can't replace the result.
            runCatching { retriever.release() }
        }
    }

    private fun scaledImage(file: File): Bitmap? {
        // The first decode reads only the dimensions, allocating no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample while the halved width stays at least 640. Example: width 4000 stops
        // at sample 4 (decoded width 1000); width 1000 keeps sample 1.
        while (bounds.outWidth / (sample * 2) >= 640) sample *= 2
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * True only when the resolved path's parent is the themes directory itself: "a/b" resolves
     * under themes/a, ".." resolves above it, and "" resolves to the directory itself, so all
     * three return false.
     */
    private fun isDirectThemeChild(root: File, name: String): Boolean {
        val themesDir = File(root, THEMES_ROOT).canonicalFile
        val candidate = File(themesDir, name).canonicalFile
        return candidate.parentFile == themesDir
    }
}
