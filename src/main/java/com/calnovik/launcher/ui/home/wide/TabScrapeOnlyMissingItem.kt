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
 * Tab-wide counterpart of RomScrapeOnlyMissingItem: it takes a list of ROMs and a firstName
 * instead of one rom and romName, and calls startScrape with the list. The state holders are shared
 * references, so the tab scrape updates the same dialog the menu shows.
 */
internal class TabScrapeOnlyMissingItem(
    private val callbacks: HomeSharedCallbacks,
    private val scraper: ScraperDefinition,
    private val context: Context,
    private val total: Int,
    private val firstName: String,
    private val tabLabel: String,
    private val roms: List<RomItem>,
    private val preferAutoSelect: Boolean,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // OnlyMissing is the only media mode any tab item here passes; the overwrite modes appear
        // only on the single-ROM items.
        startScrape(
            callbacks = callbacks,
            scraper = scraper,
            context = context,
            total = total,
            romName = firstName,
            tabLabel = tabLabel,
            roms = roms,
            preferAutoSelect = preferAutoSelect,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            downloadMode = ScraperMediaDownloadMode.OnlyMissing,
        )
    }
}
