package com.calnovik.roms

/**
 * Game data read from an ES-DE gamelist entry for one ROM; blank values are stored as null.
 */
data class RomEsDeMetadata(
    val title: String? = null,
    val description: String? = null,
    val releaseDate: String? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val genre: String? = null,
    val players: String? = null,
)
