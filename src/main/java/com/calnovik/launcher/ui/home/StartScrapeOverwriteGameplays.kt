/*
 * Bundles the arguments for one scrape into an object that implements () -> Unit, so it can be
 * stored and invoked later without parameters. invoke calls HomeScreenRuntimeHost.startScrape with
 * every captured value and the download mode OverwriteGameplays. The class keeps no state of its
 * own beyond its constructor fields, which are all read-only references.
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
 * The fields are val, so the same rom, scraper and state holders are passed on every invocation;
 * the holders themselves remain mutable and shared with the screen.
 */
internal class StartScrapeOverwriteGameplays(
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
    private val progressDialogFocusKey: MutableIntState
) : () -> Unit {
    /**
     * One startScrape call per invocation; the download mode is the constant OverwriteGameplays
     * rather than a stored field.
     */
    override fun invoke() {
        HomeScreenRuntimeHost.startScrape(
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
            downloadMode = ScraperMediaDownloadMode.OverwriteGameplays
        )
    }
}
