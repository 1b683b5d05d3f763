/*
 * Starts a full scraper run for one app and switches the menu to a progress view before the
 * request is sent. The order matters: the menu is pinned, older scraper jobs are cancelled, the
 * current menu state is saved so it can be restored, and only then is the progress view shown and
 * the request fired.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

internal class ScraperRequestAction(
    private val categoryLabel: String,
    private val builder: HomeContextualMenuActionsBuilder,
    private val onScraperCancelJobs: () -> Unit,
    private val scraper: ScraperDefinition,
    private val selectedApp: InstalledApp,
    private val onRequestScraperForRom: (String, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    private val selectedAppScraperRom: RomItem
) : () -> Unit {
    override fun invoke() {
        builder.scraperContextMenuPinned = true
        onScraperCancelJobs()
        builder.pushContextMenuState()
        // The placeholder state counts 0 of 1 because only the app's single ROM is requested.
        builder.showScraperProgressMenu(
            ScraperJobState(
                scraperId = scraper.id,
                scraperLabel = scraper.label,
                label = "Preparing ${scraper.label} request",
                processed = 0,
                total = 1,
                currentRomName = selectedApp.label,
                tabLabel = categoryLabel
            )
        )
        // Sends the request with both boolean flags false, a null string argument, OverwriteAll
        // media mode and default run preferences.
        onRequestScraperForRom(
            scraper.id,
            selectedAppScraperRom,
            categoryLabel,
            false,
            false,
            null,
            ScraperMediaDownloadMode.OverwriteAll,
            ScraperRunPreferences()
        )
    }
}
