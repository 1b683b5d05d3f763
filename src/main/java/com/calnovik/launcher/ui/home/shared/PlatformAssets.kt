package com.calnovik.launcher.ui.home.shared

import android.content.Context
import android.util.Log
import com.calnovik.media.AppStoragePaths
import com.calnovik.media.mediaStorageDirectories
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The media files found for one platform (console or app category) in the platform asset folders:
 * its icon (and every icon candidate in lookup order), its list backgrounds, its title image and
 * its hero backgrounds.
 */
data class PlatformAssets(
    val iconFile: File?,
    val iconCandidates: List<File>,
    val listBackgroundFile: File?,
    val listSelectedBackgroundFile: File?,
    val titleFile: File?,
    val heroBackgroundFiles: List<File>,
)

/**
 * The platform asset folders of every media storage location, in storage order; only folders that
 * exist are returned.
 */
internal fun platformAssetsDirectories(context: Context, logTag: String? = null): List<File> {
    val directories = context.mediaStorageDirectories()
        .map { root -> File(root, AppStoragePaths.PLATFORMS_ROOT) }
        .filter { it.isDirectory }
    if (logTag != null) {
        Log.d(logTag, "Platform asset directories: ${directories.joinToString { it.absolutePath }}")
    }
    return directories
}

/**
 * File-name stems a platform's media may use: the sanitized key (the form custom media are saved
 * under) and the name as given.
 */
internal fun buildPlatformNameCandidates(rawName: String, sanitized: String): List<String> =
    listOf(sanitized, rawName.trim())
        .filter { it.isNotBlank() }
        .distinctBy { it.lowercase(Locale.US) }

/**
 * Listings of the platform asset folders, keyed by lower-cased file name, so lookups ignore case
 * and do not list a folder again until it changes.
 */
internal object PlatformDirectoryFileNameCache {
    private data class Listing(val lastModified: Long, val namesByLowerCase: Map<String, String>)

    private val listings = ConcurrentHashMap<String, Listing>()

    fun getFileNamesByLowerCase(directory: File): Map<String, String> {
        val lastModified = directory.lastModified()
        val key = directory.absolutePath
        listings[key]?.takeIf { it.lastModified == lastModified }?.let { return it.namesByLowerCase }
        val names = directory.list().orEmpty().associateBy { it.lowercase(Locale.US) }
        listings[key] = Listing(lastModified, names)
        return names
    }
}
