/*
 * Turns a choice of OverwriteBackgrounds into a callable: the constructor captures the rom
 * selection, scraper, UI state holders and callbacks, and invoke passes them unchanged to
 * HomeScreenRuntimeHost.startScrape together with that mode. Because it implements () -> Unit, it
 * can be stored or passed like a lambda.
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
 * The action never calls closeNewDialogs itself; the function is only handed on to startScrape.
 */
internal class ScraperDownloadModeOverwriteBackgroundsAction(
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
    override fun invoke() {
        // The progress dialog state and its focus key travel as mutable holders, letting
        // startScrape write to them as well as read them.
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
            ScraperMediaDownloadMode.OverwriteBackgrounds
        )
    }
}
