/*
 * Holds IGDB game details and turns them into a release year or a RomIgdbMetadata record. Both
 * methods read firstReleaseDate with the same rule: values below 10^10 count as seconds and become
 * milliseconds.
 */
package com.calnovik.igdb

import com.calnovik.settings.RomIgdbMetadata
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Detailed IGDB game information
 */
data class IgdbGameDetails(
    val id: Long,
    val name: String,
    val alternativeNames: List<String> = emptyList(),
    val firstReleaseDate: Long? = null,
    val platforms: List<IgdbNamedEntry> = emptyList(),
    val genres: List<String> = emptyList(),
    val themes: List<String> = emptyList(),
    val gameModes: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
    val summary: String? = null,
    val storyline: String? = null,
    val cover: IgdbImage? = null,
    val artworks: List<IgdbImage> = emptyList(),
    val screenshots: List<IgdbImage> = emptyList()
) {
    fun getReleaseYear(): Int? {
        return firstReleaseDate?.let {
            // Values below 10^10 are taken as seconds and converted to milliseconds
            val millis = if (it < 10000000000L) it * 1000 else it
            // The year comes from the default locale and time zone, so a date near New Year can
            // give the neighboring year. For example, 1000000000 seconds becomes 1000000000000 ms,
            // which gives 2001.
            SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(millis)).toIntOrNull()
        }
    }

    fun toRomMetadata(platformId: Int?, region: String?): RomIgdbMetadata {
        // If normalized() returns null, this falls back to a record with only the id, the platform
        // id and the name. Platforms, cover, artworks and screenshots are never passed on.
        return RomIgdbMetadata(
            id,
            platformId,
            name,
            summary,
            storyline,
            firstReleaseDate?.let { if (it < 10000000000L) it * 1000 else it },
            genres,
            themes,
            gameModes,
            developers,
            publishers,
            alternativeNames,
            region
        ).normalized() ?: RomIgdbMetadata(id, platformId, name)
    }
}
