package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Ends the selection without choosing, skipping or clearing anything; the preview and progress
 * dialog are always reset.
 */
internal class ScraperSelectionDismiss (
    private val callbacks: HomeSharedCallbacks,
    private val shouldCloseDialogs: Boolean,
    private val closeNewDialogs: () -> Unit,
    private val previewState: MutableState<ScraperMatchPreviewPanelState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    clearScraperSelectionPreview(previewState)
    callbacks.onScraperDismissSelection()
    // The progress dialog is nulled even when shouldCloseDialogs leaves the other menus open.
    setProgressDialogState(progressDialogState, null)
    if (shouldCloseDialogs) {
        closeNewDialogs()
    }
}

}
