/*
 * Starts a scrape of the given playable ROMs with one scraper. The console is identified to
 * onScrapeConsole by its label.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScrapeConsoleFlaggedAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val scraper: ScraperDefinition,
    private val playableRoms: List<RomItem>,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        // The trailing true is the only argument that differs from ScrapeConsoleUnflaggedAction,
        // which sends false.
        callbacks.onScrapeConsole(
            scraper,
            playableRoms,
            focusedConsole.label,
            true,
        )
    }
}
