package com.calnovik.media

import com.calnovik.roms.RomEsDeMetadata

/**
 * Asset paths and gamelist metadata that an ES-DE sync found for one ROM.
 */
internal data class RomEsDeEntry(
    val iconPath: String?,
    val hasIcon: Boolean,
    val titlePath: String?,
    val heroPaths: List<String>,
    val slidePaths: List<String>,
    val portraitPath: String?,
    val checkedAt: Long,
    val metadata: RomEsDeMetadata?
)
