/*
 * Captures a scrape request as a no-argument callback whose download mode is always
 * OverwriteTitle. The scraper definition, the per-tab ROM lists, the total, the first ROM and tab
 * names and the shared dialog, menu and focus state are stored when it is built, and invoke passes
 * them to HomeScreenRuntimeHost.startScrape.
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
 * Each call to invoke sends the same snapshot of ROM data, since every field is a val. The state
 * holders are shared with the caller, so any progress or menu updates show up wherever those
 * holders are read.
 */
internal class OverwriteTitleScrapeAction(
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
        // Named arguments map the fields onto startScrape: definition to scraper, firstRomName to
        // romName, firstLabel to tabLabel and mappedTabs to romsByTab.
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
            downloadMode = ScraperMediaDownloadMode.OverwriteTitle
        )
    }
}
