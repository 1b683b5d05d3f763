package com.calnovik.launcher.ui.home.wide

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.scrapers.ScraperJobState

/**
 * Wraps showScraperProgressMenu so a running ScraperJobState can be shown as a plain
 * (ScraperJobState) -> Unit callback. It shares the pin, active and progress dialog states with
 * the other scraper actions.
 */
internal class ScraperProgressMenuAction(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState
) : (ScraperJobState) -> Unit {
    /**
     * The job is passed on as given. Each call re-opens the menu against the current shared state,
     * not a snapshot taken at construction.
     */
    override fun invoke(job: ScraperJobState) {
        showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            sharedCallbacks = sharedCallbacks,
            progressDialogFocusKey = progressDialogFocusKey,
            job = job
        )
    }
}
