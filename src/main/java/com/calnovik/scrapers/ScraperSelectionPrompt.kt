/*
 * Pairs a ROM with the candidate matches from one scraper, naming that scraper by id and label.
 */
package com.calnovik.scrapers

import com.calnovik.roms.RomItem

data class ScraperSelectionPrompt(
    val scraperId: String,
    val scraperLabel: String,
    val rom: RomItem,
    val matches: List<ScraperMatchOption>
)
