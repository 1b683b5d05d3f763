/*
 * Optional icon, title, hero, slide and portrait media paths, plus optional metadata, for a ROM.
 */
package com.calnovik.esde

import com.calnovik.roms.RomEsDeMetadata

data class EsDeMediaOverride(
    val iconPath: String? = null,
    val titlePath: String? = null,
    val heroPaths: List<String> = emptyList(),
    val slidePaths: List<String> = emptyList(),
    val portraitPath: String? = null,
    val metadata: RomEsDeMetadata? = null,
)
