/*
 * Exposes showScraperProgressMenu as a (ScraperJobState) -> Unit callback. The scraper menu flags,
 * context, shared state, closeNewDialogs, progress dialog state, callbacks and focus key are fixed
 * at construction, so callers supply only the job state.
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

internal class ScraperProgressMenuAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperJobState) -> Unit {
    /**
     * The eight captured values are passed by position in declaration order with p1 last, so
     * reordering either list changes which holder each parameter receives.
     */
    override fun invoke(p1: ScraperJobState) {
        showScraperProgressMenu(
            scraperContextMenuPinned,
            scraperProgressMenuActive,
            context,
            sharedState,
            closeNewDialogs,
            progressDialogState,
            callbacks,
            progressDialogFocusKey,
            p1,
        )
    }
}
