package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/** Scrapes the ROM with the given scraper using a custom query. */
internal class ScrapeRomCustomAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val scraper: ScraperDefinition,
    private val rom: RomItem,
    private val console: BrowserTabState
) : () -> Unit {
    /**
     * Unlike the plain scrape, no flag is passed; the callback handles gathering the custom query.
     */
    override fun invoke() {
        callbacks.onScrapeRomCustom(scraper, rom, console.label)
    }
}
