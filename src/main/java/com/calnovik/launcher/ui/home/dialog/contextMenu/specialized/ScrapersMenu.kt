/*
 * Adds one titled group for each scraper, in list order, and fills each group with
 * ScraperActionsMenu. Every group shares the same rom, console and callbacks. An empty scraper
 * list adds nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScrapersMenu(
    private val scrapers: List<ScraperDefinition>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val console: BrowserTabState
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Each group id embeds scraper.id, and its title is scraper.label.
        scrapers.forEach { scraper ->
            subMenu.group(
                id = "rom_scraper_${scraper.id}",
                title = scraper.label,
                icon = Icons.Default.Search,
                builder = ScraperActionsMenu(scraper, callbacks, rom, console)
            )
        }
    }
}
