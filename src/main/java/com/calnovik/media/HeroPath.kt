/*
 * Maps a File to its absolute path string.
 */
package com.calnovik.media

import java.io.File

internal object HeroPath : (File) -> String {
    override fun invoke(file: File): String = file.absolutePath
}
