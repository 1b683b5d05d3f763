/*
 * Bundles the inputs of a scrape run into a () -> Unit object, so the run can fill any plain
 * callback slot and start later with no arguments. Invoking it hands every captured value to
 * HomeScreenRuntimeHost.startScrape with the media mode pinned to OnlyMissing.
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
 * Fields are fixed at construction; total is passed beside roms, and nothing here checks that it
 * equals roms.size.
 */
internal class ScraperDownloadModeOnlyMissingAction(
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
        // Arguments are positional, so their order must track startScrape's parameter list; the
        // mode constant comes last.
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
            ScraperMediaDownloadMode.OnlyMissing
        )
    }
}
