package com.calnovik.thegamesdb

/**
 * Log tag shared by the scraper engine in this file.
 */
private const val THE_GAMES_DB_ENGINE_TAG = "TheGamesDbScraper"

/** File name patterns of the media the TheGamesDB scraper writes (icon, title, hero and slide images). */
internal val THE_GAMES_DB_MEDIA_PATTERNS: List<Regex> = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)
