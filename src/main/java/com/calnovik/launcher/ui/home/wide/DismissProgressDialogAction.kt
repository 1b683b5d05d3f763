/*
 * Closes the progress dialog by setting its shared state to null through the host's setter, and
 * does nothing else.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setProgressDialogState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

private class DismissProgressDialogAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : (() -> Unit) {
    override fun invoke() {
        setProgressDialogState(progressDialogState, null)
    }
}
