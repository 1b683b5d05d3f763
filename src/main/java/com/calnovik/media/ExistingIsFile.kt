/*
 * Tests whether a File exists and is a regular file, not a directory.
 */
package com.calnovik.media

import java.io.File

internal object ExistingIsFile : (File) -> Boolean {
    override fun invoke(file: File): Boolean = file.isFile
}
