package com.calnovik.scrapers

/**
 * Progress snapshot of a scraper job for display; processed and total are kept exactly as given,
 * without bounds checks.
 */
data class ScraperJobState(
    val scraperId: String,
    val scraperLabel: String,
    val label: String,
    val processed: Int,
    val total: Int,
    val currentRomName: String?,
    val tabLabel: String?,
    val isActive: Boolean = true,
    val isInlineVisualFlow: Boolean = false,
    val warningMessage: String? = null
)
