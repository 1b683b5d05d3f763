/*
 * Defers a scrape run with ScraperMediaDownloadMode.OverwriteGameplays until invoked, then
 * delegates all work to HomeScreenRuntimeHost.startScrape. The class adds no logic of its own: its
 * fourteen constructor values go through in declaration order, followed by the mode.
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
 * Context is kept as a field for as long as this object lives, since startScrape receives it only
 * at invoke time.
 */
internal class ScraperDownloadModeOverwriteGameplaysAction(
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
        // preferAutoSelect and the pinned and active menu flags are forwarded as given; this class
        // reads none of them.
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
            ScraperMediaDownloadMode.OverwriteGameplays
        )
    }
}
