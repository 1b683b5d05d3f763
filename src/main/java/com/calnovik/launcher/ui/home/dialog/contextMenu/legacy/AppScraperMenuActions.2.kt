package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

/**
 * Builds the scraper entries for an app's context menu, treating the app as a ROM filed under the
 * "Apps" label.
 */
internal class AppScraperMenuActions(
    private val scraper: ScraperDefinition,
    private val builder: HomeContextualMenuActionsBuilder,
    private val onScraperCancelJobs: () -> Unit,
    private val selectedApp: InstalledApp,
    private val onRequestScraperForRom: (String?, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    private val selectedAppScraperRom: RomItem
) : () -> List<ContextMenuAction> {

    /**
     * The first entry is always present; the custom-data entry is added only when the scraper
     * supports custom queries.
     */
    override fun invoke() = buildList {
        // Pins the menu and cancels running jobs before showing progress, so the new single-item
        // job (0 of 1) replaces any earlier one.
        add(
            ContextMenuAction(
                label = "Get/Update Data for App",
                onClick = {
                    builder.scraperContextMenuPinned = true
                    onScraperCancelJobs()
                    builder.pushContextMenuState()
                    builder.showScraperProgressMenu(
                        ScraperJobState(
                            scraperId = scraper.id,
                            scraperLabel = scraper.label,
                            status = "Preparing ${scraper.label} request",
                            processed = 0,
                            total = 1,
                            currentTitle = selectedApp.label,
                            binLabel = "Apps",
                            canCancel = true
                        )
                    )
                    onRequestScraperForRom(
                        scraper.id,
                        selectedAppScraperRom,
                        "Apps",
                        false,
                        false,
                        null,
                        ScraperMediaDownloadMode.OverwriteAll,
                        ScraperRunPreferences()
                    )
                }
            )
        )
        // Custom data opens an inline form instead of starting a job, so no jobs are cancelled
        // here.
        if (scraper.supportsCustomQuery) {
            add(
                ContextMenuAction(
                    label = "Get/Update Custom Data for App",
                    onClick = {
                        builder.showCustomScraperInline(
                            scraper,
                            selectedAppScraperRom,
                            "Apps"
                        )
                    }
                )
            )
        }
    }
}
