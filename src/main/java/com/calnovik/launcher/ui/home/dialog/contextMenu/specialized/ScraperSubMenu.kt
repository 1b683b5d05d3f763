/*
 * Adds one submenu group per scraper, in list order, so an empty list adds nothing. Each group's
 * entries come from an AppScrapeGroup that receives that scraper together with the shared
 * callbacks, ROM and category label.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * Adds one group per scraper to the app scraper submenu.
 */
internal class ScraperSubMenu(
    private val scrapers: List<ScraperDefinition>,
    private val callbacks: AppMenuHostCallbacks,
    private val selectedAppScraperRom: RomItem,
    private val categoryLabel: String
) : (ContextMenuBuilder) -> Unit {
    /**
     * Group ids follow the pattern app_scraper_<scraper id>, so a scraper with id "abc" gets the
     * id "app_scraper_abc". Two scrapers with the same id would therefore get the same group id.
     */
    override fun invoke(builder: ContextMenuBuilder) {
        builder.apply {
            scrapers.forEach { scraper ->
                group(
                    id = "app_scraper_${scraper.id}",
                    title = scraper.label,
                    icon = Icons.Default.Search,
                    false,
                    builder = AppScrapeGroup(
                        scraper = scraper,
                        callbacks = callbacks,
                        selectedAppScraperRom = selectedAppScraperRom,
                        categoryLabel = categoryLabel
                    )
                )
            }
        }
    }
}
