/*
 * Opens the scraper progress menu for a scraper job by forwarding the job to
 * HomeScreenRuntimeHost.showScraperProgressMenu. The pin and active flags, shared state,
 * close-dialogs callback, progress-dialog state and focus key are bound once at construction. The
 * handler adds no logic of its own, so callers hand over only the job.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

internal class ScraperProgressMenuHandler(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperJobState) -> Unit {
    override fun invoke(job: ScraperJobState) {
        // Every call reuses the same state holders, so successive jobs all update one shared set
        // of menu and dialog state.
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKey,
            job = job
        )
    }
}
