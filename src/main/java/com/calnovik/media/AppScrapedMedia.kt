/*
 * Finds and deletes scraped image files for one app package across its asset directories. Both
 * public functions resolve the package's directories and look only at direct children that are
 * files. They keep names matching icon, title, hero_N or slide_N with a webp, png, jpg or jpeg
 * extension, ignoring case.
 */
package com.calnovik.media

import android.content.Context
import android.util.Log

private const val APP_SCRAPED_MEDIA_TAG = "AppScrapedMedia"
private val APP_SCRAPED_MEDIA_EXTENSIONS = listOf("webp", "png", "jpg", "jpeg")

private fun matchesScrapedMediaFileName(
    fileName: String,
    includePlainNames: Boolean,
): Boolean {
    // Builds the alternation webp|png|jpg|jpeg, so icon.PNG and hero_12.jpeg match, but icon.gif
    // and hero_.png do not.
    val extensionPattern = APP_SCRAPED_MEDIA_EXTENSIONS.joinToString("|")
    val patterns = buildList {
        // With includePlainNames false the list stays empty and no name matches.
        if (includePlainNames) {
            add(Regex("^icon\\.($extensionPattern)$", RegexOption.IGNORE_CASE))
            add(Regex("^title\\.($extensionPattern)$", RegexOption.IGNORE_CASE))
            add(Regex("^hero_\\d+\\.($extensionPattern)$", RegexOption.IGNORE_CASE))
            add(Regex("^slide_\\d+\\.($extensionPattern)$", RegexOption.IGNORE_CASE))
        }
    }
    return patterns.any { it.matches(fileName) }
}

fun appHasAnyScrapedMedia(
    context: Context,
    packageName: String,
): Boolean {
    if (packageName.isBlank()) return false
    val appContext = context.applicationContext
    val dirs = resolveAppAssetDirectories(appContext, packageName)
    return dirs.newDirs
        .asSequence()
        .filter { it.isDirectory }
        .any { dir ->
            dir.listFiles()
                .orEmpty()
                .any { file ->
                    file.isFile && matchesScrapedMediaFileName(file.name, includePlainNames = true)
                }
        }
}

fun deleteAppScrapedMedia(
    context: Context,
    packageName: String,
): Int {
    if (packageName.isBlank()) return 0
    val appContext = context.applicationContext
    val dirs = resolveAppAssetDirectories(appContext, packageName)
    var deleted = 0
    dirs.newDirs
        .asSequence()
        .filter { it.isDirectory }
        .forEach { dir ->
            dir.listFiles()
                .orEmpty()
                .forEach { file ->
                    if (!file.isFile || !matchesScrapedMediaFileName(file.name, includePlainNames = true)) return@forEach
                    // A file that fails to delete is neither counted nor logged, so the return
                    // value counts only successful deletions.
                    if (file.delete()) {
                        deleted += 1
                        Log.d(APP_SCRAPED_MEDIA_TAG, "Deleted scraped app asset ${file.absolutePath}")
                    }
                }
        }
    return deleted
}
