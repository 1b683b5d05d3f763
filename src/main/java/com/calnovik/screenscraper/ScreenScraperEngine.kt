package com.calnovik.screenscraper

import kotlin.collections.listOf
import kotlin.text.Regex

private const val SCREEN_SCRAPER_ENGINE_TAG = "ScreenScraperScraper"

/**
 * Anchored patterns match whole file names only: a single icon or title, or numbered hero and
 * slide images with an alphanumeric extension.
 */
private val SCREEN_SCRAPER_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)
