/*
 * Serves as a function over ContextMenuBuilder, so an instance can be passed wherever a
 * submenu-filling lambda is expected. Invoking it only adds entries. The scraping itself goes to
 * PlatformContextMenuCallbacks.onScrapeConsole, which gets the scraper plus the roms and console
 * label captured at construction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * Submenu content for batch scrapers: one group per batch-capable scraper, offering an auto-select
 * action (when supported) and a manual match list for the console's playable roms.
 */
class BatchScraperSubMenu(
    private val scrapers: List<ScraperDefinition>,
    private val callbacks: PlatformContextMenuCallbacks,
    private val playableRoms: List<RomItem>,
    private val focusedConsole: BrowserTabState,
) : (ContextMenuBuilder) -> Unit {

    override fun invoke(subMenuBuilder: ContextMenuBuilder) {
        // Scrapers without batch support are skipped, so an empty list leaves the submenu with no
        // groups. Group and action ids embed scraper.id, so two scrapers sharing an id would
        // produce duplicate entry ids.
        scrapers.filter { it.supportsBatch }.forEach { scraper ->
            subMenuBuilder.group(
                id = "scraper_${scraper.id}",
                title = scraper.label,
                icon = Icons.Default.Search
            ) groupBuilder@{
                // Without auto-select support, the group holds only the manual entry.
                if (scraper.supportsAutoSelect)
                    action(
                        id = "scrape_${scraper.id}_auto",
                        label = "Auto-select best matches",
                        icon = Icons.Default.AutoAwesome,
                        dismissOnClick = false
                    ) {
                        // The trailing true is the only difference from the manual action's call
                        // below, which passes false.
                        callbacks.onScrapeConsole(scraper, playableRoms, focusedConsole.label, true)
                    }
                action(
                    id = "scrape_${scraper.id}_manual",
                    label = "Show match list",
                    icon = Icons.Default.List,
                    dismissOnClick = false
                ) {
                    callbacks.onScrapeConsole(scraper, playableRoms, focusedConsole.label, false)
                }
            }
        }
    }
}
