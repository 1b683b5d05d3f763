/*
 * Packages one ROM's scrape request as a no-argument callback that, when invoked, forwards every
 * captured value to startScrape with the OnlyMissing media mode. The constructor binds plain
 * values such as total, romName, tabLabel and preferAutoSelect once, so they reflect the moment
 * the item was built. The MutableState and MutableIntState holders are passed as references, so
 * any write startScrape makes to them reaches every other reader of the same holders.
 * RomCloseProgressItem clears the same type of progress dialog holder by setting it to null.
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
 * Implements () -> Unit, so an instance can be handed over wherever a plain lambda callback is
 * taken.
 */
internal class RomScrapeOnlyMissingItem(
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
     * Each call issues a new startScrape call with identical arguments, because the item keeps no
     * state of its own between calls.
     */
    override fun invoke() {
        // Only the media mode differs between the sibling ROM items; here OnlyMissing is passed.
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
            downloadMode = ScraperMediaDownloadMode.OnlyMissing,
        )
    }
}
