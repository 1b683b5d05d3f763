/*
 * Holds a ROM icon's optional stored path, its optional resolved file and a last-modified value.
 */
package com.calnovik.media

import java.io.File

internal data class ResolvedRomIconEntry(
    val iconPath: String?,
    val resolvedFile: File?,
    val lastModified: Long
)
