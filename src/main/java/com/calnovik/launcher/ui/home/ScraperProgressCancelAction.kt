package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Zero-argument action for the scraper progress dialog's cancel control; invoking it cancels
 * scraper jobs, then closes that dialog.
 */
internal class ScraperProgressCancelAction (
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit{
    override fun invoke() {
        execute()
    }

    fun execute() {
    // Jobs are cancelled before the dialog state is nulled, so the dialog never disappears while
    // jobs still run.
    callbacks.onScraperCancelJobs()
    setProgressDialogState(progressDialogState, null)
}

}
