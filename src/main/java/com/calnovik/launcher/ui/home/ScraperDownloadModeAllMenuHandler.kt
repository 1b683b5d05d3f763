/*
 * Packages the home screen's shared state holders into a callable that covers every tab at once
 * for the scraper download-mode menu. Callers pass a scraper, a list of string-keyed ROM lists and
 * a bilingual-conversion flag. These follow the captured holders into
 * HomeScreenRuntimeHost.showScraperDownloadModeMenuForAll.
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

import kotlin.Pair

internal class ScraperDownloadModeAllMenuHandler(
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : Function3<ScraperDefinition, List<Pair<String, List<RomItem>>>, Boolean, Unit> {
    /**
     * The romsByTab list is handed over as the same reference, keeping its order and any empty
     * inner lists. Nothing here sorts, filters or copies it, so the host sees exactly what the
     * caller built.
     */
    override fun invoke(
        scraper: ScraperDefinition,
        romsByTab: List<Pair<String, List<RomItem>>>,
        convertToBilingual: Boolean
    ) {
        HomeScreenRuntimeHost.showScraperDownloadModeMenuForAll(
            context,
            sharedState,
            callbacks,
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            closeNewDialogs,
            progressDialogState,
            progressDialogFocusKey,
            scraper,
            romsByTab,
            convertToBilingual
        )
    }
}
