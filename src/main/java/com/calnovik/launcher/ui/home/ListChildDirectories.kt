package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * The names of the folders directly inside [pathSegments] below [rootUri], sorted by name; null
 * when the root or that folder cannot be opened.
 */
internal fun listChildDirectories(
    context: Context,
    rootUri: Uri,
    pathSegments: List<String>,
): List<String>? {
    val root = runCatching {
        if (rootUri.scheme == "file") {
            rootUri.path?.let { DocumentFile.fromFile(File(it)) }
        } else {
            DocumentFile.fromTreeUri(context, rootUri)
        }
    }.getOrNull() ?: return null
    var directory: DocumentFile = root
    for (segment in pathSegments) {
        directory = directory.findFile(segment)?.takeIf { it.isDirectory } ?: return null
    }
    if (!directory.isDirectory) return null
    return directory.listFiles()
        .filter { it.isDirectory }
        .mapNotNull { it.name }
        .sortedWith(String.CASE_INSENSITIVE_ORDER)
}
