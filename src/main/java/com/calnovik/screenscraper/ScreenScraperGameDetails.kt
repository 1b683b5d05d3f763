package com.calnovik.screenscraper

/**
 * One ScreenScraper game: its ids, its default title and the titles per region, the text fields,
 * and its media grouped by kind and region.
 */
data class ScreenScraperGameDetails(
    val id: Long,
    val systemId: Int?,
    val systemName: String?,
    val title: String,
    val titlesByRegion: Map<String, String>,
    val alternativeTitles: List<String>,
    val publisher: String?,
    val developer: String?,
    val releaseDate: String?,
    val genres: List<String>,
    val synopsisByLanguage: Map<String, String>,
    val media: ScreenScraperMedia
)
