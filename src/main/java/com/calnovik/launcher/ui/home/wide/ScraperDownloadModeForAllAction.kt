/*
 * Turns a request to scrape all ROMs with one scraper into a call to
 * showScraperDownloadModeMenuForAll, exposed as a three-argument function value. Construction
 * fixes the context, the shared state and callbacks, the scraper pin and progress flags, the
 * progress dialog state and the focus key, and each call supplies the scraper, the grouped ROMs
 * and a flag.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperDownloadModeMenuForAll
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition

internal class ScraperDownloadModeForAllAction(
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperDefinition, List<Pair<String, List<RomItem>>>, Boolean) -> Unit {
    /**
     * romsByTab is passed through in its given order, with each pair holding a String key and its
     * ROM list. downloadMedia reaches the callee as preferAutoSelect rather than under its own
     * name.
     */
    override fun invoke(
        scraper: ScraperDefinition,
        romsByTab: List<Pair<String, List<RomItem>>>,
        downloadMedia: Boolean
    ) {
        showScraperDownloadModeMenuForAll(
            context = context,
            sharedState = sharedState,
            callbacks = sharedCallbacks,
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            scraper = scraper,
            romsByTab = romsByTab,
            preferAutoSelect = downloadMedia
        )
    }
}
