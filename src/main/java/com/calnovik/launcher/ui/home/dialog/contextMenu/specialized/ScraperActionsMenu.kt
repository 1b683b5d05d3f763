/*
 * Adds one scraper's entries to a menu group. "Get/Update Data" is always added. "Get/Update
 * Custom Query" is added only when scraper.supportsCustomQuery is true. Both ids include
 * scraper.id, so entries from different scrapers in the same menu get different ids.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.ManageSearch

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScraperActionsMenu(
    private val scraper: ScraperDefinition,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val console: BrowserTabState
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        // dismissOnClick is false for both entries, so the menu stays open after a scrape starts.
        group.action(
            id = "rom_scrape_${scraper.id}_data",
            label = "Get/Update Data",
            icon = Icons.Default.CloudDownload,
            dismissOnClick = false,
            onClick = ScrapeRomAction(callbacks, scraper, rom, console)
        )
        if (scraper.supportsCustomQuery) group.action(
            id = "rom_scrape_${scraper.id}_custom",
            label = "Get/Update Custom Query",
            icon = Icons.Default.ManageSearch,
            dismissOnClick = false,
            onClick = ScrapeRomCustomAction(callbacks, scraper, rom, console)
        )
    }
}
