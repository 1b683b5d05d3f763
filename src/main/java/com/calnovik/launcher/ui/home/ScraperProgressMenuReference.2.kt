package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

/**
 * Function object that opens the progress menu for a running scraper job through the runtime host.
 */
internal class ScraperProgressMenuReference(
    private val scraperContextMenuPinnedState: MutableState<Boolean>,
    private val scraperProgressMenuActiveState: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperJobState) -> Unit {
    override fun invoke(job: ScraperJobState) {
        // Pinned and active flags are both MutableState<Boolean> and adjacent here; keep their
        // order matching the host signature.
        HomeScreenRuntimeHost.showScraperProgressMenu(
            scraperContextMenuPinnedState,
            scraperProgressMenuActiveState,
            context,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            callbacks,
            progressDialogFocusKey,
            job,
        )
    }
}
