/*
 * Maps a raw IGDB game response into app-level details, then turns those details into a compact
 * search result.
 */
package com.calnovik.igdb

// IGDB timestamps are in seconds; values below this threshold are converted to milliseconds.
private fun normalizeTimestamp(timestamp: Long): Long {
    // For example, 1_600_000_000 seconds becomes 1_600_000_000_000 milliseconds, while a value
    // already at or above 10_000_000_000 passes through unchanged.
    return if (timestamp < 10_000_000_000L) timestamp * 1000 else timestamp
}

private const val IGDB_IMAGE_HOST: String = "https://images.igdb.com/igdb/image/upload"

/**
 * Null lists become empty and null or blank names are dropped. Involved companies are split by
 * their flags, so a company marked both developer and publisher appears in both lists.
 */
fun IgdbGameResponse.toDetails(): IgdbGameDetails {
    return IgdbGameDetails(
        id = id,
        name = name.orEmpty(),
        alternativeNames = alternativeNames.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) },
        firstReleaseDate = firstReleaseDate?.let(::normalizeTimestamp),
        platforms = platforms.orEmpty(),
        genres = genres.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) },
        themes = themes.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) },
        gameModes = gameModes.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) },
        developers = involvedCompanies.orEmpty()
            .filter { it.developer == true }
            .mapNotNull { it.company?.name?.takeIf(String::isNotBlank) },
        publishers = involvedCompanies.orEmpty()
            .filter { it.publisher == true }
            .mapNotNull { it.company?.name?.takeIf(String::isNotBlank) },
        summary = summary,
        storyline = storyline,
        cover = cover,
        artworks = artworks.orEmpty(),
        screenshots = screenshots.orEmpty(),
    )
}

/**
 * Cover lookup asks for the cover_big size; the cover url fallback is only reached when there is
 * no imageId and no url, so coverUrl stays null.
 */
fun IgdbGameDetails.toSearchResult(): IgdbSearchResult {
    return IgdbSearchResult(
        id = id,
        name = name,
        releaseDate = firstReleaseDate,
        platformNames = platforms.mapNotNull { it.name?.takeIf(String::isNotBlank) },
        coverUrl = cover?.buildUrl("cover_big") ?: cover?.url,
        year = getReleaseYear(),
    )
}
