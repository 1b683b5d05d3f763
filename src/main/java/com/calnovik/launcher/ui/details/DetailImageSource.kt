/*
 * Models a detail image's origin as either a file or a URI. Each source gives one object for the
 * image loader and one string for its caches, so callers load and cache both kinds the same way.
 */
package com.calnovik.launcher.ui.details

import android.net.Uri
import java.io.File

/**
 * Where a detail image comes from: a file on disk or a content/resource/web URI. [data] is the
 * model handed to the image loader and [cacheKey] names the image in its caches.
 */
sealed interface DetailImageSource {
    val data: Any
    val cacheKey: String
}

/**
 * A detail image read from a file; the key carries the modification time, so a replaced file is
 * loaded again.
 */
data class FileDetailImageSource(val file: File) : DetailImageSource {
    override val data: Any get() = file
    override val cacheKey: String get() = "${file.absolutePath}@${file.lastModified()}"
}

/**
 * A detail image read through a URI.
 */
data class UriDetailImageSource(val uri: Uri) : DetailImageSource {
    override val data: Any get() = uri
    override val cacheKey: String get() = uri.toString()
}
