package com.calnovik.media

/**
 * The stored detail paths and their check time; a cached resolution is valid only for the same key.
 */
internal data class RomDetailPathKey(
    val titlePath: String?,
    val heroPaths: List<String>,
    val slidePaths: List<String>,
    val portraitPath: String?,
    val checkedAt: Long
)
