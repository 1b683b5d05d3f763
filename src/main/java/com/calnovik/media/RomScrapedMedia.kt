/*
 * Finds and deletes a ROM's scraped image assets by scanning each directory in the newDirs list
 * from resolveRomAssetDirectories. It checks only regular files directly inside those directories,
 * whose names must match fixed patterns. Both public functions use matchesScrapedMediaFileName, so
 * detection and deletion accept exactly the same names.
 */
package com.calnovik.media

import android.content.Context
import android.util.Log
import com.calnovik.roms.RomItem
import java.io.File

private val ROM_SCRAPED_MEDIA_EXTENSIONS = listOf("webp", "png", "jpg", "jpeg")

/**
 * Joins the extensions into one alternation, so icon.PNG and hero_12.jpeg match but hero_.png (no
 * digits) and cover.png do not.
 */
private fun matchesScrapedMediaFileName(fileName: String): Boolean {
    val ext = ROM_SCRAPED_MEDIA_EXTENSIONS.joinToString("|")
    return listOf(
        Regex("^icon\\.($ext)$", RegexOption.IGNORE_CASE),
        Regex("^title\\.($ext)$", RegexOption.IGNORE_CASE),
        Regex("^hero_\\d+\\.($ext)$", RegexOption.IGNORE_CASE),
        Regex("^slide_\\d+\\.($ext)$", RegexOption.IGNORE_CASE),
    ).any { it.matches(fileName) }
}

/**
 * True when any scraped asset (icon, title, hero background, or slide) exists on disk.
 */
fun romHasAnyScrapedMedia(context: Context, rom: RomItem): Boolean =
    resolveRomAssetDirectories(context.applicationContext, rom).newDirs.any { dir ->
        if (!dir.isDirectory) return@any false
        // A directory whose listing returns null counts as having no media.
        dir.listFiles()?.any { file -> file.isFile && matchesScrapedMediaFileName(file.name) } == true
    }

/**
 * Removes all scraped assets for a ROM (icon, title, backgrounds, slides) on disk.
 * Returns the number of files deleted.
 */
fun deleteRomScrapedMedia(context: Context, rom: RomItem): Int {
    val appContext = context.applicationContext
    var deleted = 0
    resolveRomAssetDirectories(appContext, rom).newDirs.forEach { dir ->
        if (!dir.isDirectory) return@forEach
        dir.listFiles()?.forEach { file ->
            if (!file.isFile) return@forEach
            if (!matchesScrapedMediaFileName(file.name)) return@forEach
            // A file that fails to delete is skipped without a log entry and is not counted.
            if (file.delete()) {
                deleted++
                Log.d(ROM_SCRAPED_MEDIA_TAG, "Deleted scraped ROM asset ${file.absolutePath}")
            }
        }
    }
    return deleted
}

private const val ROM_SCRAPED_MEDIA_TAG = "RomScrapedMedia"
