package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt

/**
 * Handles skipping a scraper match; mirrors ScraperSelectionConfirm but passes the prompt to the
 * skip callback instead of an option.
 */
internal class ScraperSelectionSkip (
    private val callbacks: HomeSharedCallbacks,
    private val prompt: ScraperSelectionPrompt,
    private val closeNewDialogs: () -> Unit,
    private val context: Context,
    private val tabLabel: String,
    private val shouldCloseDialogs: Boolean,
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val pinnedState: MutableState<Boolean>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressActiveState: MutableState<Boolean>,
    private val sharedState: HomeSharedState,
    private val progressFocusKeyState: MutableIntState
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // A scraper task is already running: pass the skip on and close the menus.
    if (BackgroundTaskNotifications.isTaskActive("scraper")) {
        clearScraperSelectionPreview(previewState)
        callbacks.onScraperSkipSelection(prompt)
        HomeScreenRuntimeHost.setScraperContextMenuPinned(pinnedState, false)
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
        closeNewDialogs()
        return
    }
    clearScraperSelectionPreview(previewState)
    // The progress menu opens before the skip is reported, so the next job has a dialog to report
    // into.
    HomeScreenRuntimeHost.showScraperProgressMenu(
        scraperContextMenuPinned = pinnedState,
        scraperProgressMenuActive = progressActiveState,
        context = context,
        sharedState = sharedState,
        closeNewDialogs = closeNewDialogs,
        progressDialogState = progressDialogState,
        callbacks = callbacks,
        progressDialogFocusKey = progressFocusKeyState,
        job = ScraperJobState(
            scraperId = prompt.scraperId,
            scraperLabel = prompt.scraperLabel,
            label = context.getString(com.calnovik.R.string.home_scraper_preparing_download),
            processed = 0,
            total = 1,
            currentRomName = prompt.rom.displayName,
            tabLabel = tabLabel,
            isActive = true
        )
    )
    // Called after the menu is shown, matching the order used for a confirmed match.
    callbacks.onScraperSkipSelection(prompt)
    if (shouldCloseDialogs) {
        closeNewDialogs()
    }
}

}
