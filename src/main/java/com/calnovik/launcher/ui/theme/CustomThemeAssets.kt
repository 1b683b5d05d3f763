/*
 * Locates custom theme files on disk. Each theme is a folder named after it under a fixed relative
 * root inside every media storage directory, and lookups scan those folders in the order
 * mediaStorageDirectories returns them. customThemePrefixes and the extension lists feed
 * findCustomThemeAssetByPrefix, which matches names case-insensitively; findCustomThemeAsset
 * checks exact relative paths instead.
 */
package com.calnovik.launcher.ui.theme

import android.content.Context
import com.calnovik.media.mediaStorageDirectories
import java.io.File

private const val CUSTOM_THEMES_ROOT = "calnoVik/assets/Themes"

/**
 * Image file extensions a custom theme background may use.
 */
fun customThemeImageExtensions(): List<String> = listOf("png", "jpg", "jpeg", "webp", "gif")

/**
 * Video file extensions a custom theme background may use.
 */
fun customThemeVideoExtensions(): List<String> = listOf("mp4", "webm", "mkv", "3gp")

/**
 * Background file names to try, best first: the dark variant before the light one in dark mode,
 * the home or the detail background as asked.
 */
fun customThemePrefixes(isDarkTheme: Boolean, isHome: Boolean): List<String> {
    val base = if (isHome) "home_background" else "detail_background"
    // Example: a dark detail lookup gives detail_background_dark, then detail_background; light
    // mode returns only the base name, so a _dark file is never picked.
    return if (isDarkTheme) listOf("${base}_dark", base) else listOf(base)
}

/**
 * The first file of the theme named "<prefix>.<extension>", trying the prefixes in order and each
 * storage root in turn; null for no theme or no such file.
 */
fun findCustomThemeAssetByPrefix(
    context: Context,
    themeName: String?,
    prefixes: List<String>,
    extensions: List<String>,
): File? {
    val themeDirs = customThemeDirectories(context, themeName)
    if (themeDirs.isEmpty()) return null
    // Prefixes form the outer loop, so a better prefix found in any storage root wins over a worse
    // one in the first root.
    for (prefix in prefixes) {
        for (dir in themeDirs) {
            // listFiles gives null for an unreadable folder, which is then skipped; within one
            // folder the first match in listing order wins, and that order is not fixed.
            val match = dir.listFiles()?.firstOrNull { file ->
                file.isFile &&
                    file.nameWithoutExtension.equals(prefix, ignoreCase = true) &&
                    extensions.any { it.equals(file.extension, ignoreCase = true) }
            }
            if (match != null) return match
        }
    }
    return null
}

/**
 * The first existing file of the theme at one of the given paths relative to its folder.
 */
fun findCustomThemeAsset(
    context: Context,
    themeName: String?,
    vararg relativePaths: String,
): File? {
    val themeDirs = customThemeDirectories(context, themeName)
    for (path in relativePaths) {
        for (dir in themeDirs) {
            val file = File(dir, path)
            if (file.isFile) return file
        }
    }
    return null
}

private fun customThemeDirectories(context: Context, themeName: String?): List<File> {
    // A null or blank name yields no folders, so both finders return null.
    if (themeName.isNullOrBlank()) return emptyList()
    return context.mediaStorageDirectories()
        .map { File(it, "$CUSTOM_THEMES_ROOT/$themeName") }
        .filter { it.isDirectory }
}
