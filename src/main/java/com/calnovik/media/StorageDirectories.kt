/*
 * Chooses where media is stored: a custom folder from the asset storage preference, or a
 * package-scoped media directory built from the app's external files dirs. mediaStorageDirectories
 * reads the preference on every call and returns at most one directory. The first built directory
 * is treated as internal, and any later different one as external.
 */
package com.calnovik.media

import android.content.Context
import android.net.Uri
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import java.io.File

fun Context.preferredMediaStorageDirectories(): List<File> = mediaStorageDirectories()

fun Context.hasExternalMediaStorageDirectory(): Boolean =
    packageScopedMediaDirectories().let { dirs ->
        val internal = dirs.firstOrNull()
        dirs.any { it != internal }
    }

fun Context.defaultMediaStorageDirectory(location: AssetStorageLocation): File? {
    val dirs = packageScopedMediaDirectories()
    if (dirs.isEmpty()) return null
    val internal = dirs.first()
    val external = dirs.drop(1).firstOrNull { it != internal }
    return when (location) {
        AssetStorageLocation.Internal -> internal
        AssetStorageLocation.External -> external
    }
}

fun Context.mediaStorageDirectories(): List<File> =
    AssetStoragePreference.currentPreference().let { pref ->
        val customPath = when (pref.mode) {
            AssetRootMode.CustomFolder -> {
                // A plain custom path takes precedence over the tree URI. If the URI fails to
                // parse or resolve, the path stays null.
                pref.customPath?.let { File(it) } ?: pref.customTreeUri?.let { treeUri ->
                    runCatching { Uri.parse(treeUri) }.getOrNull()?.let { resolveDocumentTreePath(it) }?.let(::File)
                }
            }
            else -> null
        }
        if (pref.mode == AssetRootMode.CustomFolder) {
            return@let if (customPath == null) {
                emptyList()
            } else {
                // An unusable custom folder gives an empty list instead of falling back to the
                // default location.
                if (customPath.exists() && customPath.isDirectory && customPath.canRead()) {
                    listOf(customPath)
                } else {
                    emptyList()
                }
            }
        }
        defaultMediaStorageDirectory(pref.location)?.let { listOf(it) }.orEmpty()
    }

// Maps each app-specific external files dir (.../Android/data/<pkg>/files) to .../Android/media/<pkg>.
private fun Context.packageScopedMediaDirectories(): List<File> =
    getExternalFilesDirs(null)
        .mapNotNull { externalFilesDir ->
            externalFilesDir?.parentFile?.parentFile?.parentFile?.let { File(it, "media/$packageName") }
        }
        .distinct()
