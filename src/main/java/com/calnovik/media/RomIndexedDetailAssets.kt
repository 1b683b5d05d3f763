package com.calnovik.media

import java.io.File

/**
 * Detail art of one ROM from the asset index, limited to files that exist; hasDetail is false when
 * the index knows of no detail art.
 */
data class RomIndexedDetailAssets(
    val hasDetail: Boolean,
    val titleFile: File?,
    val heroFiles: List<File>,
    val slideFiles: List<File>,
    val portraitFile: File?
)
