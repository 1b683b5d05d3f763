/*
 * Turns a path string into a File, or null when the string is blank; the file need not exist.
 */
package com.calnovik.media

import java.io.File

internal object ExistingFileFromPath : (String) -> File? {
    override fun invoke(path: String): File? = path.takeIf(String::isNotBlank)?.let(::File)
}
