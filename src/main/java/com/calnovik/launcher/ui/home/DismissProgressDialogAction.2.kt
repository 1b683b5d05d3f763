package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

/**
 * Closes the progress dialog by clearing its state to null; the task itself keeps running.
 */
internal class DismissProgressDialogAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}
