/*
 * Holds a ready-made scrape request and starts it on invoke by forwarding to
 * HomeScreenRuntimeHost.startScrape with ScraperMediaDownloadMode.OverwriteAll. It matches the
 * other download-mode actions in this package field for field; only that final constant differs,
 * so a change to startScrape's signature needs the same edit in each.
 */
package com.calnovik.launcher.ui.home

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
 * The MutableState and MutableIntState fields are holders, not values, so startScrape sees
 * whatever they contain when invoke runs.
 */
internal class ScraperDownloadModeOverwriteAllAction(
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
    private val progressDialogFocusKey: MutableIntState
) : () -> Unit {
    /**
     * Each call starts a fresh request with the same captured inputs; nothing here stops a second
     * call.
     */
    override fun invoke() {
        HomeScreenRuntimeHost.startScrape(
            callbacks,
            scraper,
            context,
            total,
            firstName,
            tabLabel,
            roms,
            preferAutoSelect,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            ScraperMediaDownloadMode.OverwriteAll
        )
    }
}
