/*
 * Wraps the list of directories scanned for one app's asset files.
 */
package com.calnovik.media

import java.io.File

data class AppAssetDirectories(
    val newDirs: List<File>,
)
