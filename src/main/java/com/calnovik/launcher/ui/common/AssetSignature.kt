package com.calnovik.launcher.ui.common

import java.io.File

/**
 * A fingerprint of a set of asset directories: each directory's path, modification time and file
 * count. Adding, removing or replacing files in a directory changes it, so caches keyed on it are
 * invalidated.
 */
data class AssetSignature(
    val entries: List<Entry>,
) {
    data class Entry(
        val path: String,
        val lastModified: Long,
        val fileCount: Int,
    )

    companion object {
        fun fromDirectories(directories: List<File>): AssetSignature =
            AssetSignature(
                directories.map { directory ->
                    Entry(
                        path = directory.absolutePath,
                        lastModified = directory.lastModified(),
                        fileCount = directory.list()?.size ?: 0,
                    )
                }
            )
    }
}
