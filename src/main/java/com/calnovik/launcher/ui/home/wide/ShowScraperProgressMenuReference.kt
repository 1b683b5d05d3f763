/*
 * Holds the scraper menu flags, the context, the shared state and callbacks, the close-dialogs
 * lambda, and the progress dialog's state and focus key. It exposes them as a one-argument
 * function that forwards all of them, plus the given job, to the host's showScraperProgressMenu.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperProgressMenu
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

// Function reference forwarding to showScraperProgressMenu.
internal class ShowScraperProgressMenuReference(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val state: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperJobState) -> Unit {
    /**
     * The job goes last and the other arguments keep the constructor's order. The two Boolean
     * states share a type, so swapping them here would still compile but would pass each flag in
     * place of the other.
     */
    override fun invoke(job: ScraperJobState) {
        showScraperProgressMenu(scraperContextMenuPinned, scraperProgressMenuActive, context, state, closeNewDialogs, progressDialogState, callbacks, progressDialogFocusKey, job)
    }
}
