/*
 * Builds the item list for one scraper's submenu. It has up to two entries for the current tab
 * and, when enabled, up to two for every tab. Each entry wraps a callback object that captures the
 * builder, the scraper and the ROM lists, so nothing runs until that item is clicked. Auto-select
 * entries appear only when the scraper supports auto-select, while match-list entries always
 * appear in their section. Every item keeps the menu open on click.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ConsoleScraperActions(

        private val scraper: ScraperDefinition,

        private val builder: HomeContextualMenuActionsBuilder,

        private val playableRomsByTab: List<Pair<String, List<RomItem>>>,

        private val playableRoms: List<RomItem>,

        private val tab: BrowserTabState,

        ) : Function0<List<ContextMenuAction>> {

    /**
     * The list is built anew on each invocation, so it reflects the scraper flags and the
     * builder's spec at the time invoke runs.
     */
    override fun invoke(): List<ContextMenuAction> =
            buildList {

                // A scraper without this flag gets only the match-list entry for this console.
                if (scraper.supportsAutoSelect) {

                    add(
                            ContextMenuAction(
                                    label = "Auto-select best matches (This Console)",

                                    onClick = AutoSelectThisConsoleAction(
                                            builder = builder,

                                            scraper = scraper,

                                            playableRoms = playableRoms,

                                            tab = tab,

                                            ),

                                    dismissOnClick = false,

                                    )
                    )

                }


                // This entry is unconditional, so the returned list is never empty.
                add(
                        ContextMenuAction(
                                label = "Show ${scraper.label} Match list (This Console)",

                                onClick = ShowMatchListThisConsoleAction(
                                        builder = builder,

                                        scraper = scraper,

                                        playableRoms = playableRoms,

                                        tab = tab,

                                        ),

                                dismissOnClick = false,

                                )
                )


                // The all-consoles section needs both the spec flag and at least one tab with
                // ROMs. ScraperSubmenuActions passes an empty list when the flag is off, and an
                // empty list can also arise with the flag on when no tab keeps any ROMs.
                if (
                        builder.scraperSpec.includeAllConsolesInRomCategories &&
                        playableRomsByTab.isNotEmpty()

                ) {

                    // The same auto-select gate applies here as for this console, so both sections
                    // stay consistent for a given scraper.
                    if (scraper.supportsAutoSelect) {

                        add(
                                ContextMenuAction(
                                        label = "Auto-select best matches (All Consoles)",

                                        onClick = AutoSelectAllConsolesAction(
                                                builder = builder,

                                                scraper = scraper,

                                                playableRomsByTab = playableRomsByTab,

                                                ),

                                        dismissOnClick = false,

                                        )
                        )

                    }


                    // For example, with auto-select supported and the all-consoles section
                    // enabled, the submenu holds four entries; without auto-select it holds two.
                    add(
                            ContextMenuAction(
                                    label = "Show ${scraper.label} Match list (All Consoles)",

                                    onClick = ShowMatchListAllConsolesAction(
                                            builder = builder,

                                            scraper = scraper,

                                            playableRomsByTab = playableRomsByTab,

                                            ),

                                    dismissOnClick = false,

                                    )
                    )

                }

            }
}
