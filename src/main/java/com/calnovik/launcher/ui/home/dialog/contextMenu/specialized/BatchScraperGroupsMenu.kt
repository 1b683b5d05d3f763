/*
 * Builds one submenu group for each scraper that supports batch runs. Each group is filled by a
 * ScraperGroupMenu that gets the same callbacks and the ROM lists of all consoles.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class BatchScraperGroupsMenu(
    private val scrapers: List<ScraperDefinition>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val allConsolesRoms: List<Pair<String, List<RomItem>>>
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // Scrapers without supportsBatch get no entry. Group ids embed the scraper id, so two
        // scrapers with the same id would produce the same group id.
        scrapers.filter { it.supportsBatch }.forEach { scraper ->
            subMenu.group(
                id = "scraper_all_${scraper.id}",
                title = scraper.label,
                icon = Icons.Default.Search,
                builder = ScraperGroupMenu(scraper, callbacks, allConsolesRoms)
            )
        }
    }
}
