/*
 * Turns an icon-overwrite scrape into a reusable callback object. invoke forwards the stored
 * scraper, context, ROM tab mapping, counts, flags and dialog state to
 * HomeScreenRuntimeHost.startScrape, tagging the run with ScraperMediaDownloadMode.OverwriteIcon.
 * Nothing is computed or validated before the hand-off.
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
 * preferAutoSelect is a plain Boolean copied at construction, so changing the preference later
 * does not affect an instance that already exists.
 */
internal class ScrapeOverwriteIconAction(
    private val callbacks: HomeSharedCallbacks,
    private val scraper: ScraperDefinition,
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
    private val progressDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The mode is the last argument and the only value not taken from a constructor field.
        HomeScreenRuntimeHost.startScrape(
            callbacks,
            scraper,
            context,
            total,
            firstRomName,
            firstLabel,
            mappedTabs,
            preferAutoSelect,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            ScraperMediaDownloadMode.OverwriteIcon,
        )
    }
}
