package com.calnovik.media

import java.io.File

/**
 * Tests whether a File exists and is a regular file, not a directory.
 */
internal object SlideIsFile : (File) -> Boolean {
    override fun invoke(file: File): Boolean = file.isFile
}
