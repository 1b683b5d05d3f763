/*
 * Exposes the scraper progress menu as a one-argument function taking a ScraperJobState. Every
 * piece of home-screen state the host needs is bound at construction. An invocation forwards the
 * eight captured values in constructor order, then the job state, to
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

/**
 * The pin and progress-active flags are shared MutableState holders. Whatever the host sets on
 * them is seen by any other handler built with the same instances.
 */
internal class ScraperProgressMenuReference(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState
) : Function1<ScraperJobState, Unit> {
    override fun invoke(
        jobState: ScraperJobState
    ) {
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
