/*
 * Couples a resolved ROM icon file with its last-modified time value.
 */
package com.calnovik.media

import java.io.File

data class ResolvedRomIconFile(
    val file: File,
    val lastModified: Long
)
