/*
 * Starts a scraper run for one ROM from the context menu. It pins the menu, cancels running
 * scraper jobs, shows a placeholder progress state, then passes the request on with the chosen
 * media download mode.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences

internal class RunRomScraperAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val onScraperCancelJobs: () -> Unit,
    private val scraper: ScraperDefinition,
    private val rom: RomItem,
    private val resolvedLabel: String,
    private val onRequestScraperForRom: (String?, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit
) : (ScraperMediaDownloadMode) -> Unit {

    override fun invoke(mode: ScraperMediaDownloadMode) {
        // Set first; RestoreScraperMenuAction clears this flag again.
        builder.scraperContextMenuPinned = true
        onScraperCancelJobs()
        // Placeholder state at 0 of 1 for this ROM, shown before the request is made.
        builder.showScraperProgressMenu(
            ScraperJobState(
                scraperId = scraper.id,
                scraperLabel = scraper.label,
                label = "Preparing ${scraper.label} request",
                processed = 0,
                total = 1,
                currentRomName = rom.displayName,
                tabLabel = resolvedLabel
            )
        )
        // The two false flags, the null and the default ScraperRunPreferences are fixed values;
        // only mode varies between calls.
        onRequestScraperForRom(
            scraper.id,
            rom,
            resolvedLabel,
            false,
            false,
            null,
            mode,
            ScraperRunPreferences()
        )
    }
}
