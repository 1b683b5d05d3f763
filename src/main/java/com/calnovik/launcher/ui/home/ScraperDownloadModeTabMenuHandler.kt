/*
 * Wires the shared home-screen state holders into a four-argument function for the whole-tab
 * variant of the scraper download-mode menu. The captured holders come first, followed by a
 * scraper, the tab's ROM list, an optional platform id and a bilingual flag. All of them go
 * straight to HomeScreenRuntimeHost.showScraperDownloadModeMenuForTab.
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

internal class ScraperDownloadModeTabMenuHandler(
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : Function4<ScraperDefinition, List<RomItem>, String?, Boolean, Unit> {
    /**
     * An empty tabRoms list or a null platformId is not rejected here, and both pass through
     * unchanged. The arguments keep their call-site order behind the constructor fields.
     */
    override fun invoke(
        scraper: ScraperDefinition,
        tabRoms: List<RomItem>,
        platformId: String?,
        convertToBilingual: Boolean
    ) {
        HomeScreenRuntimeHost.showScraperDownloadModeMenuForTab(
            context,
            callbacks,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            scraper,
            tabRoms,
            platformId,
            convertToBilingual
        )
    }
}
