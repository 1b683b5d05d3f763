/*
 * Captures the scraper pinned and active flags, context, shared home state, close-new-dialogs
 * callback, progress-dialog state, shared callbacks and progress-dialog focus key. The only
 * per-call input is a ScraperJobState. Each invoke hands all of these values to
 * HomeScreenRuntimeHost.showScraperProgressMenu.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

private class ShowScraperProgressMenu(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperJobState) -> Unit {
    /**
     * The job state goes last. The same captured state objects reach the host on every call, so
     * any writes it makes are seen by everyone else holding them.
     */
    override fun invoke(jobState: ScraperJobState) {
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            context,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            callbacks,
            progressDialogFocusKey,
            jobState
        )
    }
}
