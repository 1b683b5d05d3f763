/*
 * Runs the supplied cancel callback first, then passes null as the progress dialog state through
 * HomeScreenRuntimeHost; if the callback throws, the dialog state is not changed.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

private class HashProgressCancelAction(
    private val onCancel: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() {
        onCancel()
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}
