/*
 * Holds one scrape request as a no-argument callback that runs with the OverwriteIcon media
 * download mode. Its constructor takes the scraper definition, the ROM lists grouped by tab, the
 * total, the first ROM and tab names and the shared Compose state; invoke forwards all of them to
 * HomeScreenRuntimeHost.startScrape.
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
 * Plain inputs are vals fixed at construction time. The MutableState and MutableIntState arguments
 * are the caller's own holders, not copies, so writes made during the scrape are seen by
 * everything that reads them.
 */
internal class OverwriteIconScrapeAction(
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
        // Four names change on the way in: definition becomes scraper, firstRomName becomes
        // romName, firstLabel becomes tabLabel and mappedTabs becomes romsByTab.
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
            downloadMode = ScraperMediaDownloadMode.OverwriteIcon
        )
    }
}
