/*
 * Turns a scrape request into a no-argument callback tied to the OverwriteBackgrounds media
 * download mode. Construction stores the scraper definition, the ROM lists paired with their tab
 * labels, the total, the first ROM and tab names and the shared dialog and menu state; invoke
 * sends them all to HomeScreenRuntimeHost.startScrape.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.startScrape
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperMediaDownloadMode

/**
 * Because the class implements () -> Unit, an instance can be passed wherever a plain callback is
 * expected. Its vals hold a snapshot of the ROM data, while the MutableState fields are live
 * shared holders that startScrape may update.
 */
internal class OverwriteBackgroundsScrapeAction(
    private val callbacks: HomeSharedCallbacks,
    private val definition: ScraperDefinition,
    private val context: Context,
    private val total: Int,
    private val firstRomName: String,
    private val firstLabel: String,
    private val mappedTabs: List<Pair<String, List<RomItem>>>,
    private val preferAutoSelect: Boolean,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The call renames several inputs: definition goes in as scraper, firstRomName as romName,
        // firstLabel as tabLabel and mappedTabs as romsByTab.
        startScrape(
            callbacks = callbacks,
            scraper = definition,
            context = context,
            total = total,
            romName = firstRomName,
            tabLabel = firstLabel,
            romsByTab = mappedTabs,
            preferAutoSelect = preferAutoSelect,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            downloadMode = ScraperMediaDownloadMode.OverwriteBackgrounds
        )
    }
}
