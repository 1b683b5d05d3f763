/*
 * Turns the per-ROM scraper download mode menu into a (ScraperDefinition, RomItem, String?,
 * Boolean) callback. The dependencies are captured once, including the two boolean holders
 * scraperContextMenuPinned and scraperProgressMenuActive. Each call forwards them, with the chosen
 * scraper and ROM, to showScraperDownloadModeMenuForRom.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperDownloadModeMenuForRom
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScraperDownloadModeRomMenu(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val homeState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?, Boolean) -> Unit {
    /**
     * Parameters are renamed on the way. consoleTitle becomes tabLabel and may be null, isWide
     * becomes preferAutoSelect, so true in one is true in the other, and homeState goes in as
     * sharedState.
     */
    override fun invoke(scraper: ScraperDefinition, rom: RomItem, consoleTitle: String?, isWide: Boolean) {
        showScraperDownloadModeMenuForRom(
            context = context,
            callbacks = callbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = homeState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            rom = rom,
            tabLabel = consoleTitle,
            preferAutoSelect = isWide
        )
    }
}
