/*
 * Represents the choice to scrape a single ROM with the OverwriteTitle media mode as a callable
 * object. invoke passes each stored constructor value by name to startScrape and adds the fixed
 * download mode. romName and tabLabel are forwarded as separate strings beside rom and are not
 * looked up from it. The pinned flag, progress flag, progress dialog state and focus key are
 * shared holders, so whatever startScrape sets on them is what other readers of those holders see.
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
 * Each instance is fixed to one rom, so scraping another ROM needs a new instance.
 */
internal class RomScrapeOverwriteTitleItem(
    private val callbacks: HomeSharedCallbacks,
    private val scraper: ScraperDefinition,
    private val context: Context,
    private val total: Int,
    private val romName: String,
    private val tabLabel: String,
    private val rom: RomItem,
    private val preferAutoSelect: Boolean,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : () -> Unit {
    /**
     * invoke returns Unit and uses nothing startScrape returns, so results can only show up
     * through the holders and callbacks passed along.
     */
    override fun invoke() {
        // Same forwarding as the other ROM items, with OverwriteTitle as the only distinct
        // argument.
        startScrape(
            callbacks = callbacks,
            scraper = scraper,
            context = context,
            total = total,
            romName = romName,
            tabLabel = tabLabel,
            rom = rom,
            preferAutoSelect = preferAutoSelect,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            downloadMode = ScraperMediaDownloadMode.OverwriteTitle,
        )
    }
}
