/*
 * Builds one submenu entry per batch-capable scraper for the given tab, each titled with the
 * scraper and tab labels and filled by ConsoleScraperActions. The all-tabs ROM grouping is
 * computed once here and shared by every scraper's submenu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem

internal class ScraperSubmenuActions(

        private val builder: HomeContextualMenuActionsBuilder,

        private val tab: BrowserTabState,

        private val playableRoms: List<RomItem>,

        ) : Function0<List<ContextMenuAction>> {

    override fun invoke(): List<ContextMenuAction> {

        // Stays empty when the spec flag is off, which also hides the all-consoles section
        // downstream.
        val playableRomsByTab = if (builder.scraperSpec.includeAllConsolesInRomCategories) {
            // ROMs whose romUri scheme is iisufolder are dropped, and a tab left with no ROMs is
            // skipped rather than paired with an empty list.
            builder.romTabs.mapNotNull { romTab ->
                val roms = builder.romsByTab[romTab.id].orEmpty().filterNot { it.romUri.scheme == "iisufolder" }

                if (roms.isEmpty()) null else romTab.label to roms
            }
        } else {
            emptyList()
        }

        // Scrapers without supportsBatch get no entry, so the result is empty if none of them
        // support it.
        return builder.scraperState.scrapers.filter { it.supportsBatch }.map { scraper ->


            builder.submenuAction(
                    label = scraper.label,

                    title = "${scraper.label}: ${tab.label}",

                    buildActions = ConsoleScraperActions(
                            scraper = scraper,

                            builder = builder,

                            playableRomsByTab = playableRomsByTab,

                            playableRoms = playableRoms,

                            tab = tab,

                            ),

                    )
        }


    }
}
