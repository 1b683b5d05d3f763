/*
 * Builds the scraper entries of one ROM's context menu as a fresh list on each invoke, based on
 * the scraper's capability flags and the builder's scraperSpec. Each entry is a ContextMenuAction
 * whose onClick closure captures the constructor values and drives the shared menu through
 * HomeContextualMenuActionsBuilder. When media already exists, the single-ROM entry opens a
 * submenu to pick a download mode. Otherwise it pins the menu, cancels running scraper jobs, shows
 * a progress state and calls onRequestScraperForRom at once. The all-console entries hand
 * playableRomsByTab to the builder's download-mode menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

/**
 * onRequestScraperForRom is a non-private property and takes its arguments by position. Both calls
 * below pass overwrite=false, autoSelect=false and query=null.
 */
internal class RomScraperMenuActions(
    private val builder: HomeContextualMenuActionsBuilder,
    private val rom: RomItem,
    private val scraper: ScraperDefinition,
    private val consoleLabel: String,
    private val activeTab: BrowserTabState?,
    private val selectedRomHasScrapedMedia: Boolean,
    private val playableRomsByTab: List<Pair<String, List<RomItem>>>,
    private val onScraperCancelJobs: () -> Unit,
    val onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        consoleLabel: String?,
        overwrite: Boolean,
        autoSelect: Boolean,
        query: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit
) : () -> List<ContextMenuAction> {

    /**
     * The list holds 1 to 4 entries: the first is always added and the rest depend on flags. For
     * example, a scraper with only supportsCustomQuery set gives 2.
     */
    override fun invoke(): List<ContextMenuAction> {

        return mutableListOf<ContextMenuAction>().apply {

            // -----------------------------------------------------------------
            // [1] Get/Update Data for ROM
            // -----------------------------------------------------------------
            add(
                ContextMenuAction(
                    label = "Get/Update Data for ROM",
                    onClick = {
                        val label = consoleLabel.ifBlank { activeTab?.label }

                        if (selectedRomHasScrapedMedia) {
                            // Flujo con submenú
                            builder.pushContextMenuState()
                            // Turns off the system actions so the submenu lists only the mode
                            // choices built below.
                            builder.showSystemContextMenuActions = false
                            builder.contextMenuTitle = "How to get data"
                            builder.contextMenuFocusedIndex = 0
                            // buildScraperHowToGetDataMenuActions supplies the mode list. Picking
                            // a mode runs the same pin, cancel, progress and request steps as the
                            // direct path, but with the chosen mode instead of OverwriteAll.
                            builder.contextMenuContextualOverride = (
                                buildScraperHowToGetDataMenuActions(
                                    onModeSelected = { mode ->
                                        builder.scraperContextMenuPinned = true
                                        onScraperCancelJobs()
                                        builder.showScraperProgressMenu(
                                            ScraperJobState(
                                                scraperId = scraper.id,
                                                scraperLabel = scraper.label,
                                                label = "Preparing ${scraper.label} request",
                                                processed = 0,
                                                total = 1,
                                                currentRomName = rom.displayName,
                                                tabLabel = label,
                                            )
                                        )
                                        onRequestScraperForRom(
                                            scraper.id,
                                            rom,
                                            label,
                                            false,
                                            false,
                                            null,
                                            mode,
                                            ScraperRunPreferences()
                                        )
                                    },
                                    onCancel = {
                                        if (!builder.restoreContextMenuState()) {
                                            // There is no saved menu to return to, so cancelling
                                            // the submenu hides the menu.
                                            builder.showContextMenu = false
                                        }
                                    },
                                )
                            )
                            // Set after the title, focus and override, so the menu opens with the
                            // submenu contents.
                            builder.showContextMenu = true
                        } else {
                            // Ejecutar directamente
                            builder.apply {
                                // There is no scraped media yet, so the mode submenu is skipped
                                // and the request always uses OverwriteAll.
                                scraperContextMenuPinned = true
                            }
                            // Running scraper jobs are cancelled before the new single-ROM request
                            // is issued.
                            onScraperCancelJobs()
                            // On this path the state is saved after job cancellation and before
                            // the progress menu is shown, whereas the submenu path saves it first.
                            builder.pushContextMenuState()

                            // Starts at 0 of 1 because only this one ROM is processed.
                            builder.showScraperProgressMenu(
                                ScraperJobState(
                                    scraperId = scraper.id,
                                    scraperLabel = scraper.label,
                                    label = "Preparing ${scraper.label} request",
                                    processed = 0,
                                    total = 1,
                                    currentRomName = rom.displayName,
                                    tabLabel = label,
                                )
                            )

                            // label can be null when consoleLabel is blank and activeTab is null,
                            // and this parameter accepts String?.
                            onRequestScraperForRom(
                                scraper.id,
                                rom,
                                label,
                                false,
                                false,
                                null,
                                ScraperMediaDownloadMode.OverwriteAll,
                                ScraperRunPreferences()
                            )
                        }
                    }
                )
            )

            // -----------------------------------------------------------------
            // [2] Get/Update Custom Data for ROM
            // -----------------------------------------------------------------
            if (scraper.supportsCustomQuery) {
                // Offered only for scrapers with supportsCustomQuery. The click passes the
                // scraper, the ROM and the label or tab label to showCustomScraperInline.
                add(
                    ContextMenuAction(
                        label = "Get/Update Custom Data for ROM",
                        onClick = {
                            builder.showCustomScraperInline(
                                scraper,
                                rom,
                                consoleLabel.ifBlank { activeTab?.label },
                            )
                        }
                    )
                )
            }


            // -----------------------------------------------------------------
            // [3] Auto-select best matches (All Consoles)
            // -----------------------------------------------------------------
            if (builder.scraperSpec.includeAllConsolesInRomBrowser && scraper.supportsBatch) {
                // Both all-console entries need scraperSpec.includeAllConsolesInRomBrowser,
                // supportsBatch and at least one tab in playableRomsByTab. With an empty list,
                // neither entry appears.
                if (playableRomsByTab.isNotEmpty()) {
                    // Only the auto-select entry also needs supportsAutoSelect. It and the
                    // match-list entry below call the same builder menu, differing only in the
                    // final Boolean: true here and false there.
                    if (scraper.supportsAutoSelect) {
                        add(
                            ContextMenuAction(
                                label = "Auto-select best matches (All Consoles)",
                                onClick = {
                                    builder.showScraperDownloadModeMenuForAll(
                                        scraper,
                                        playableRomsByTab,
                                        true,
                                    )
                                }
                            )
                        )
                    }

                    // -----------------------------------------------------------------
                    // [4] Show Scraper Matches (All Consoles)
                    // -----------------------------------------------------------------
                    add(
                        ContextMenuAction(
                            label = "Show ${scraper.label} Match list (All Consoles)",
                            onClick = {
                                builder.showScraperDownloadModeMenuForAll(
                                    scraper,
                                    playableRomsByTab,
                                    false,
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}
