package com.calnovik.media

import java.io.File

/**
 * Maps a File to its absolute path string.
 */
internal object SlidePath : (File) -> String {
    override fun invoke(file: File): String { return file.absolutePath }
}
