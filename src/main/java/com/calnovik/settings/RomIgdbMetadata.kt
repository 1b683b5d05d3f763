/*
 * Holds optional game metadata for a ROM, where every field may be null or empty so partial
 * records can be built. normalized() is the one place that decides what counts as empty, and
 * hasData() delegates to it so the two always agree.
 */
package com.calnovik.settings

/**
 * Every field has a default, so a no-argument instance is valid and normalizes to null.
 */
data class RomIgdbMetadata(
    val gameId: Long? = null,
    val platformId: Int? = null,
    val title: String? = null,
    val summary: String? = null,
    val storyline: String? = null,
    val releaseDate: Long? = null,
    val genres: List<String> = emptyList(),
    val themes: List<String> = emptyList(),
    val gameModes: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
    val aliases: List<String> = emptyList(),
    val region: String? = null,
) {
    // Drops blank strings and list entries; returns null when nothing is left.
    fun normalized(): RomIgdbMetadata? {
        // isNotBlank drops whitespace-only entries and keeps the order of the rest, e.g. ["RPG", "
        // ", "Action"] becomes ["RPG", "Action"].
        val normalizedGenres = genres.filter { it.isNotBlank() }
        val normalizedThemes = themes.filter { it.isNotBlank() }
        val normalizedGameModes = gameModes.filter { it.isNotBlank() }
        val normalizedDevelopers = developers.filter { it.isNotBlank() }
        val normalizedPublishers = publishers.filter { it.isNotBlank() }
        val normalizedAliases = aliases.filter { it.isNotBlank() }
        // takeIf turns a blank string into null, so a title of " " counts as absent. Non-blank
        // strings are kept as they are, without trimming.
        val normalizedTitle = title?.takeIf { it.isNotBlank() }
        val normalizedSummary = summary?.takeIf { it.isNotBlank() }
        val normalizedStoryline = storyline?.takeIf { it.isNotBlank() }
        val normalizedRegion = region?.takeIf { it.isNotBlank() }
        // gameId, platformId and releaseDate are checked as given, so any non-null number, even 0,
        // keeps the record.
        if (gameId == null &&
            platformId == null &&
            normalizedTitle == null &&
            normalizedSummary == null &&
            normalizedStoryline == null &&
            releaseDate == null &&
            normalizedGenres.isEmpty() &&
            normalizedThemes.isEmpty() &&
            normalizedGameModes.isEmpty() &&
            normalizedDevelopers.isEmpty() &&
            normalizedPublishers.isEmpty() &&
            normalizedAliases.isEmpty() &&
            normalizedRegion == null
        ) {
            return null
        }
        // copy passes the numeric fields through unchanged; only the text fields and lists can
        // differ from the receiver.
        return copy(
            gameId = gameId,
            platformId = platformId,
            title = normalizedTitle,
            summary = normalizedSummary,
            storyline = normalizedStoryline,
            releaseDate = releaseDate,
            genres = normalizedGenres,
            themes = normalizedThemes,
            gameModes = normalizedGameModes,
            developers = normalizedDevelopers,
            publishers = normalizedPublishers,
            aliases = normalizedAliases,
            region = normalizedRegion,
        )
    }

    /**
     * This builds a full normalized copy only to test it for null.
     */
    fun hasData(): Boolean = normalized() != null
}
