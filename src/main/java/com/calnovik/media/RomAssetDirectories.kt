/*
 * Lists a ROM's asset directories; setters write to the first, while deletions walk all.
 */
package com.calnovik.media

import java.io.File

data class RomAssetDirectories(
    val newDirs: List<File>
)
