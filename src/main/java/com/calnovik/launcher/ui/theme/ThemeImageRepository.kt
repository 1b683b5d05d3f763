package com.calnovik.launcher.ui.theme

import android.content.Context
import android.net.Uri
import android.util.Log
import com.calnovik.media.mediaStorageDirectories
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ThemeImageRepository"
private const val THEMES_ROOT = "calnoVik/assets/Themes"
private const val THEME_THUMBNAILS_DIR = "thumbnails"

object ThemeImageRepository {

    suspend fun importThemeZip(
        context: Context,
        zipUri: Uri,
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // The zip is inspected first so its single top-level folder, when present, can name
            // the theme; the snapshot is then used for extraction.
            val (inferredRoot, entriesSnapshot) = inspectZipRootFolder(context, zipUri)

            // The display name without its extension is preferred, then the URI's last path
            // segment, then a fixed default.
            val fallbackName = resolveDisplayName(context, zipUri)
                ?.substringBeforeLast('.')
                ?.takeIf { it.isNotBlank() }
                ?: zipUri.lastPathSegment?.substringBeforeLast('.')
                ?: "ImportedTheme"

            val rawName = inferredRoot ?: fallbackName
            // If sanitizing strips everything, a name like "Imported_4821" is built from the last
            // four digits of the current time in milliseconds.
            val baseName = sanitizeThemeName(rawName).ifBlank {
                "Imported_${System.currentTimeMillis() % 10000}"
            }
            val themeName = ensureUniqueThemeName(context, baseName)

            val targetDir = getThemeDirectory(context, themeName)
                ?: return@withContext Result.failure(IOException("No storage directory available"))
            // Any leftover directory under the chosen name is wiped so the extracted files are not
            // mixed with stale ones.
            if (targetDir.exists()) {
                targetDir.deleteRecursively()
            }
            if (!targetDir.mkdirs()) {
                return@withContext Result.failure(IOException("Failed to create theme directory"))
            }

            extractZipToThemeDirectory(context, zipUri, targetDir, entriesSnapshot)

            // A theme is accepted only if a home_background or detail_background file sits
            // directly in the theme folder; files in subfolders do not count.
            val hasBackground = targetDir.listFiles()?.any { file ->
                file.isFile && (
                    file.name.startsWith("home_background", ignoreCase = true) ||
                        file.name.startsWith("detail_background", ignoreCase = true)
                    )
            } == true

            if (!hasBackground) {
                // The partly extracted folder is removed so an invalid zip leaves no theme behind.
                targetDir.deleteRecursively()
                return@withContext Result.failure(IOException("Zip does not contain theme background files"))
            }

            // Thumbnails are optional; a failure here is logged and the import still succeeds.
            runCatching { generateThemeThumbnails(targetDir) }
                .onFailure { Log.w(TAG, "Failed to generate thumbnails for $themeName", it) }

            Result.success(themeName)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to import theme zip $zipUri", e)
            Result.failure(e)
        }
    }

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
                // A generated PNG thumbnail wins; otherwise a non-video home_background in the
                // theme folder is used, and the preview is null if neither exists.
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
            ThemeOption(
                name = name,
                displayName = name.replace('_', ' '),
                isSelected = name == currentThemeName,
                isBuiltIn = false,
                launcherImagePreview = previewFile,
            )
        }
    }

    suspend fun renameTheme(
        context: Context,
        oldName: String,
        newName: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            if (oldName.isBlank() || newName.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("Theme name is blank"))
            }
            // Renaming to the same name is treated as success without touching storage.
            if (oldName == newName) {
                return@withContext Result.success(Unit)
            }

            val roots = mediaStorageDirectories(context)
            if (roots.isEmpty()) {
                return@withContext Result.failure(IOException("No storage directory available"))
            }
            // Every root is checked, not just the one holding the theme, because the rename is
            // applied to each root's copy under the same names.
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
            // Checked before any rename so a conflict leaves every root untouched; a failure
            // partway through the loop below can still leave some roots renamed and others not.
            if (newDirs.any { it.exists() }) {
                return@withContext Result.failure(IOException("Theme '$newName' already exists"))
            }

            val renamedTo = newName
            for (oldDir in oldDirs) {
                val target = File(oldDir.parentFile, renamedTo)
                // renameTo reports failure by returning false rather than throwing, so the result
                // must be checked here.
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
     * True only when name resolves to exactly one level below the themes folder on this root, so
     * "..", "/" or nested paths like "a/b" are rejected after canonicalization.
     */
    private fun isDirectThemeChild(root: File, name: String): Boolean {
        val themesDir = File(root, THEMES_ROOT).canonicalFile
        val candidate = File(themesDir, name).canonicalFile
        return candidate.parentFile == themesDir
    }
}
