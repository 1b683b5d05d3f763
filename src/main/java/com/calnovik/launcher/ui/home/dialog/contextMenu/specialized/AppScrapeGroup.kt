package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.ManageSearch
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * Lists the scrape actions for one scraper, with ids prefixed by the scraper id so that several
 * scrapers can share a menu.
 */
internal class AppScrapeGroup(
    // Scraper whose actions are listed in this group.
    private val scraper: ScraperDefinition,

    // Scrape callbacks and the arguments passed to them.
    private val callbacks: AppMenuHostCallbacks,
    private val selectedAppScraperRom: RomItem,
    private val categoryLabel: String,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(builder: ContextMenuBuilder) {
        // The final false argument marks this as the plain data scrape, separate from the
        // custom-query path.
        builder.action(
            id = "app_scrape_${scraper.id}_data",
            label = "Get/Update Data",
            icon = Icons.Default.CloudDownload,
            onClick = { callbacks.onScrapeApp(scraper, selectedAppScraperRom, categoryLabel, false) },
        )
        // The custom query action is offered only by scrapers that declare support for it. The
        // ROM is passed through unchanged.
        if (scraper.supportsCustomQuery) {
            builder.action(
                id = "app_scrape_${scraper.id}_custom",
                label = "Get/Update Custom Query",
                icon = Icons.Default.ManageSearch,
                onClick = {
                    callbacks.onScrapeAppCustom(
                        scraper,
                        selectedAppScraperRom,
                        categoryLabel,
                    )
                },
            )
        }
    }
}
