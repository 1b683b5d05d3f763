package com.calnovik.scrapers

/**
 * Up to 3 retries; a retry happens only after the stall timeout below.
 */
private const val SCRAPER_STALL_MAX_RETRIES = 3
private const val SCRAPER_STALL_POLL_INTERVAL_MS = 15_000L
/**
 * 240 s at 15 s polling allows 16 checks.
 */
private const val SCRAPER_STALL_TIMEOUT_MS = 240_000L
private const val SCRAPER_VIEW_MODEL_TAG = "ScraperViewModel"
/**
 * Gives hero_1 to hero_5; each may pair with any extension below.
 */
internal val SCRAPER_HERO_BASENAMES = (1..5).map { "hero_$it" }
internal val SCRAPER_SLIDE_BASENAMES = (1..5).map { "slide_$it" }
internal val SCRAPER_ASSET_EXTENSIONS = listOf("webp", "png", "jpg", "jpeg")
