package com.calnovik.igdb

import kotlin.text.Regex

private const val IGDB_SCRAPER_TAG = "IgdbScraper"

/**
 * These patterns match only the file names this scraper writes, such as hero_2.png, so other files
 * are left alone.
 */
private val IGDB_MEDIA_PATTERNS = listOf(
    Regex("""^icon\.[a-zA-Z0-9]+$"""),
    Regex("""^title\.[a-zA-Z0-9]+$"""),
    Regex("""^hero_\d+\.[a-zA-Z0-9]+$"""),
    Regex("""^slide_\d+\.[a-zA-Z0-9]+$"""),
)
