/*
 * Matches the six-argument shape of a scrape request (console tag, grouped RomItem lists, two
 * flags, media mode, run preferences) but ignores every argument and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

internal object HomeSharedCallbacks2 : Function6<String, List<Pair<String, List<RomItem>>>, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences, Unit> {
    /**
     * The list of games and the preferences are never read, so a call here causes no side effects.
     */
    override fun invoke(
        consoleTag: String,
        gamesToScrape: List<Pair<String, List<RomItem>>>,
        autoScreenScraperAfterTgdb: Boolean,
        forceRefreshMissingInfo: Boolean,
        mediaMode: ScraperMediaDownloadMode,
        runPreferences: ScraperRunPreferences,
    ) = Unit
}
