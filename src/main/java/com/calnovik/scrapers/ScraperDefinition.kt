package com.calnovik.scrapers

/**
 * Static description of one scraper source: its id, the label shown to the user and which steps
 * of the scraping flow it offers. Every step is on unless a source turns it off.
 */
data class ScraperDefinition(
    val id: String,
    val label: String,
    val supportsCustomQuery: Boolean = true,
    val supportsAutoSelect: Boolean = true,
    val supportsBatch: Boolean = true,
    val supportsSkipExistingMedia: Boolean = true
)
