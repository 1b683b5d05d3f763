package com.calnovik.steamgriddb

private const val STEAM_GRID_DB_ENGINE_TAG = "SteamGridDbScraper"
/**
 * Matches only bare icon/title files and numbered hero_/slide_ files with an alphanumeric
 * extension.
 */
private val STEAM_GRID_DB_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$")
)
