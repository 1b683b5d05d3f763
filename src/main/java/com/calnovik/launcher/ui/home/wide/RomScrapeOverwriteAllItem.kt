/*
 * Wraps a single-ROM scrape in a no-argument callback that asks startScrape to use the
 * OverwriteAll media mode. All fourteen constructor values are stored as private vals and
 * forwarded unchanged by name, so total is passed as given and is not derived from the one rom.
 * The state holders travel as references, so changes startScrape makes to the pinned flag,
 * progress flag, dialog state or focus key land in the same objects the caller holds.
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
 * Because it is a () -> Unit, an instance can stand in directly for a lambda callback.
 */
internal class RomScrapeOverwriteAllItem(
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
     * Repeated calls repeat the scrape request with the same arguments, because the class holds
     * nothing that changes.
     */
    override fun invoke() {
        // Only OverwriteAll sets this apart from the other ROM items.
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
            downloadMode = ScraperMediaDownloadMode.OverwriteAll,
        )
    }
}
