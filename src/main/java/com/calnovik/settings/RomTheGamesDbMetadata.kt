/*
 * Holds the TheGamesDB game data of one ROM and reduces it to null when nothing but defaults
 * remains.
 */
package com.calnovik.settings

/**
 * Game data stored for one ROM after a TheGamesDB match.
 */
data class RomTheGamesDbMetadata(
    val gameId: Int? = null,
    val platformId: Int? = null,
    val title: String? = null,
    val releaseDate: String? = null,
    val overview: String? = null,
    val genres: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
) {
    /**
     * Drops blank strings and list entries; returns null when nothing is left.
     */
    fun normalized(): RomTheGamesDbMetadata? {
        val normalized = copy(
            title = title?.takeIf { it.isNotBlank() },
            releaseDate = releaseDate?.takeIf { it.isNotBlank() },
            overview = overview?.takeIf { it.isNotBlank() },
            genres = genres.filter { it.isNotBlank() },
            developers = developers.filter { it.isNotBlank() },
            publishers = publishers.filter { it.isNotBlank() },
        )
        // gameId and platformId are left as they are, so a record holding only platformId 3 still
        // counts as data.
        return normalized.takeUnless { it == RomTheGamesDbMetadata() }
    }

    /**
     * Same test as normalized() != null, so the copy is rebuilt on every call.
     */
    fun hasData(): Boolean = normalized() != null
}
