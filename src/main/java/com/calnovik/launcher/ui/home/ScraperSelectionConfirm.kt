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
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperSelectionPrompt

/**
 * Handles confirming a scraper match, with two paths depending on whether a scraper background
 * task is already running.
 */
internal class ScraperSelectionConfirm (
    private val callbacks: HomeSharedCallbacks,
    private val option: ScraperMatchOption,
    private val closeNewDialogs: () -> Unit,
    private val prompt: ScraperSelectionPrompt,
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
    // A scraper task is already running: pass the choice on and close the menus.
    if (BackgroundTaskNotifications.isTaskActive("scraper")) {
        clearScraperSelectionPreview(previewState)
        callbacks.onScraperSelection(option)
        HomeScreenRuntimeHost.setScraperContextMenuPinned(pinnedState, false)
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
        closeNewDialogs()
        return
    }
    // The preview is cleared on both paths, so the preview panel never outlives a confirmed
    // choice.
    clearScraperSelectionPreview(previewState)
    // The progress menu is shown before the selection is passed on, so the job has a visible
    // dialog from the start.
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
    callbacks.onScraperSelection(option)
    // Menus close here only when asked; otherwise the newly shown progress menu stays open.
    if (shouldCloseDialogs) {
        closeNewDialogs()
    }
}

}
