/*
 * Turns a file URI or a document-tree URI into a filesystem path string, or returns null when it
 * cannot. Document IDs are URI-decoded and then either used as a path after a raw: prefix, or
 * split into a volume and a relative path. resolveStorageBasePath maps the volume to a base path
 * on disk.
 */
package com.calnovik.media

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import java.io.File
import java.util.Locale

fun Context.resolveDocumentTreePath(uri: Uri): String? {
    if (uri.scheme.equals("file", ignoreCase = true)) {
        return uri.path?.takeIf { it.isNotBlank() }
    }
    // The tree ID is tried first, then the plain document ID. Each lookup is wrapped because the
    // DocumentsContract getters throw for URIs that lack those segments.
    val documentId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
        ?: runCatching { DocumentsContract.getDocumentId(uri) }.getOrNull()
        ?: return null
    val decoded = Uri.decode(documentId)
    if (decoded.startsWith("raw:")) {
        return decoded.removePrefix("raw:").ifBlank { null }
    }
    // A limit of 2 keeps later colons inside the path. For example, "primary:Roms/SNES" gives the
    // volume primary and external storage /Roms/SNES.
    val parts = decoded.split(':', limit = 2)
    val volumeId = parts.firstOrNull()?.takeIf { it.isNotBlank() } ?: return null
    val basePath = resolveStorageBasePath(volumeId) ?: return null
    val relativePath = parts.getOrNull(1)?.trimStart('/')
    return if (relativePath.isNullOrBlank()) {
        basePath
    } else {
        File(basePath, relativePath).path
    }
}

private fun Context.resolveStorageBasePath(volumeId: String): String? {
    // The primary and home volumes are matched in any letter case, and home maps to Documents
    // under external storage.
    val normalized = volumeId.lowercase(Locale.ROOT)
    if (normalized == "primary") {
        return Environment.getExternalStorageDirectory()?.absolutePath
    }
    if (normalized == "home") {
        return Environment.getExternalStorageDirectory()
            ?.let { File(it, "Documents").absolutePath }
    }
    val storageManager = getSystemService(StorageManager::class.java) ?: return null
    // Any other volume is matched by UUID, ignoring case. The function returns null when no volume
    // matches or the matched volume reports no directory.
    val matching = storageManager.storageVolumes.firstOrNull { volume ->
        volume.uuid?.lowercase(Locale.ROOT) == volumeId.lowercase(Locale.ROOT)
    } ?: return null
    return matching.directory?.absolutePath
}
