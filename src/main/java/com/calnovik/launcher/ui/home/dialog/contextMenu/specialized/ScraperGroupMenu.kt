package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.List as ListIcon

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * A group of actions to scrape a specific scraper across multiple consoles.
 *
 * Provides a "Show match list" action and, when the scraper supports it,
 * an "Auto-select best matches" action.
 *
 * @param scraper The scraper definition.
 * @param callbacks Callbacks for menu actions.
 * @param allConsolesRoms List of all console roms.
 */
class ScraperGroupMenu(
    private val scraper: ScraperDefinition,
    private val callbacks: PlatformContextMenuCallbacks,
    private val allConsolesRoms: List<Pair<String, List<RomItem>>>
) : (ContextMenuBuilder) -> Unit {
    /**
     * Both actions pass every console's ROM list together, so one choice scrapes across all
     * consoles at once.
     */
    override fun invoke(group: ContextMenuBuilder) {
        // Auto-select is offered only for scrapers that declare support for it; others get the
        // manual match list alone.
        if (scraper.supportsAutoSelect) {
            // Keys embed the scraper id so several scraper groups can sit in one menu without
            // colliding. The trailing true asks for automatic picking of best matches.
            group.action(
                id = "scrape_${scraper.id}_all_auto",
                label = "Auto-select best matches",
                icon = Icons.Default.AutoAwesome,
                onClick = {
                    callbacks.onScrapeAllConsoles(scraper, allConsolesRoms, true)
                }
            )
        }
        // The manual action is always added, so every scraper group has at least one entry; false
        // requests the match list for the user to choose from.
        group.action(
            id = "scrape_${scraper.id}_all_manual",
            label = "Show match list",
            icon = Icons.Default.ListIcon,
            onClick = {
                callbacks.onScrapeAllConsoles(scraper, allConsolesRoms, false)
            }
        )
    }
}
