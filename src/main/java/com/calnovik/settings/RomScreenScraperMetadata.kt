/*
 * Holds the ScreenScraper game data of one ROM and reduces it to null when nothing but defaults
 * remains.
 */
package com.calnovik.settings

/**
 * Game data stored for one ROM after a ScreenScraper match.
 */
data class RomScreenScraperMetadata(
    val gameId: Long? = null,
    val systemId: Int? = null,
    val title: String? = null,
    val region: String? = null,
    val releaseDate: String? = null,
    val overview: String? = null,
    val genres: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
) {
    /**
     * Drops blank strings and list entries; returns null when nothing is left.
     */
    fun normalized(): RomScreenScraperMetadata? {
        val normalized = copy(
            title = title?.takeIf { it.isNotBlank() },
            region = region?.takeIf { it.isNotBlank() },
            releaseDate = releaseDate?.takeIf { it.isNotBlank() },
            overview = overview?.takeIf { it.isNotBlank() },
            genres = genres.filter { it.isNotBlank() },
            developers = developers.filter { it.isNotBlank() },
            publishers = publishers.filter { it.isNotBlank() },
        )
        // The result is compared with an all-default instance, so ids count as data: gameId 5 with
        // every text field blank still returns a value.
        return normalized.takeUnless { it == RomScreenScraperMetadata() }
    }

    /**
     * Rebuilds the normalized copy on every call; true exactly when normalized would return
     * non-null.
     */
    fun hasData(): Boolean = normalized() != null
}
