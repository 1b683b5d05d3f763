package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

import kotlin.Unit

/**
 * Adapts showScraperDownloadModeMenuForRom to a four-argument function type; tabLabel may be null
 * and is forwarded as is.
 */
internal class ScraperDownloadModeMenuHandler(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, RomItem, String?, Boolean) -> Unit {
    override fun invoke(
        scraper: ScraperDefinition,
        rom: RomItem,
        tabLabel: String?,
        preferAutoSelect: Boolean
    ) {
        // Named arguments keep the captured state and the per-call scraper, rom, tab label and
        // auto-select flag from being mixed up, since several holders share a type.
        HomeScreenRuntimeHost.showScraperDownloadModeMenuForRom(
            context = context,
            callbacks = callbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            rom = rom,
            tabLabel = tabLabel,
            preferAutoSelect = preferAutoSelect
        )
    }
}
