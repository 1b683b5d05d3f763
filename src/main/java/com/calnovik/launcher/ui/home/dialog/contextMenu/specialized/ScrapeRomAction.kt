/*
 * Forwards to onScrapeRom with the scraper, the ROM and the console tab's label. The last argument
 * is always false here.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/** Scrapes data for the ROM with the given scraper. */
internal class ScrapeRomAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val scraper: ScraperDefinition,
    private val rom: RomItem,
    private val console: BrowserTabState
) : () -> Unit {
    override fun invoke() {
        callbacks.onScrapeRom(scraper, rom, console.label, false)
    }
}
