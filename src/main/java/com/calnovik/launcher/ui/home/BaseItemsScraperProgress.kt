/*
 * Opens the scraper progress menu for a given scraper job. The constructor captures the pinned and
 * active-menu flags, the context, the shared home state, a callback that closes new dialogs, the
 * progress dialog state, the shared callbacks and the focus key. Each invocation passes them, plus
 * the job, to HomeScreenRuntimeHost.showScraperProgressMenu.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

internal class BaseItemsScraperProgress(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperJobState) -> Unit {
    override fun invoke(scraperJob: ScraperJobState) {
        // The pinned and active flags are both MutableState<Boolean>, so swapping them would still
        // compile; keep pinned first.
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            context,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            callbacks,
            progressDialogFocusKey,
            scraperJob
        )
    }
}
