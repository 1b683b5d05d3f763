/*
 * Does for a whole tab what ScraperDownloadModeRomMenu does for one ROM. The same eight
 * dependencies are captured when the object is built, and each call forwards them, with the
 * scraper and the tab's ROM list, to showScraperDownloadModeMenuForTab.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperDownloadModeMenuForTab
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

/**
 * The constructor mirrors ScraperDownloadModeRomMenu in order and types, so one set of holders can
 * build both.
 */
internal class ScraperDownloadModeTabMenu(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val homeState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, List<RomItem>, String?, Boolean) -> Unit {
    /**
     * The ROM list goes through unchanged, an empty one included. consoleTitle arrives as the
     * nullable tabLabel, isWide as preferAutoSelect and homeState as sharedState.
     */
    override fun invoke(scraper: ScraperDefinition, tabRoms: List<RomItem>, consoleTitle: String?, isWide: Boolean) {
        showScraperDownloadModeMenuForTab(
            context = context,
            callbacks = callbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = homeState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            tabRoms = tabRoms,
            tabLabel = consoleTitle,
            preferAutoSelect = isWide
        )
    }
}
