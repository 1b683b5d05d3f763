/*
 * Turns a ScraperJobState into a call to the host's scraper progress menu. It supplies the pinned
 * and active flags, the context, the shared home state, the close-new-dialogs action, the progress
 * dialog state, the callbacks and the focus key, all captured at construction.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.showScraperProgressMenu
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.scrapers.ScraperJobState

internal class ScraperJobStateHandler(
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val context: android.content.Context,
    private val sharedState: com.calnovik.launcher.ui.home.shared.HomeSharedState,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val callbacks: com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks,
    private val progressDialogFocusKey: MutableIntState,
) : (ScraperJobState) -> Unit {
    /**
     * Nothing is inspected or filtered here. Every job update, including a repeated one, reaches
     * the host function, and the same captured state objects are passed each time.
     */
    override fun invoke(job: ScraperJobState) {
        showScraperProgressMenu(
            scraperContextMenuPinned = scraperContextMenuPinned,
            scraperProgressMenuActive = scraperProgressMenuActive,
            context = context,
            sharedState = sharedState,
            closeNewDialogs = closeNewDialogs,
            progressDialogState = progressDialogState,
            callbacks = callbacks,
            progressDialogFocusKey = progressDialogFocusKey,
            job = job,
        )
    }
}
