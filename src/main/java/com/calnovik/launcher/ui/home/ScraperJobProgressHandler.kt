/*
 * A (ScraperJobState) -> Unit function object that opens the scraper progress menu for the job it
 * receives. Its eight constructor values match the parameters DialogRequestEffect passes for
 * OpenScraperTask, so both paths call showScraperProgressMenu with the same arguments apart from
 * the job.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

internal class ScraperJobProgressHandler(
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
    private val scraperProgressMenuActiveState: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKeyState: MutableIntState
) : (ScraperJobState) -> Unit {
    /**
     * Nothing here reads or checks sharedState.scraperState.activeJob; whichever job the caller
     * passes is handed on as given.
     */
    override fun invoke(job: ScraperJobState) {
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinnedState,
            scraperProgressMenuActive = scraperProgressMenuActiveState,
            context = context,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKeyState,
            job = job
        )
    }
}
