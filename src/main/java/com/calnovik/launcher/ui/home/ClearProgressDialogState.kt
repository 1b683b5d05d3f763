/*
 * Wraps clearing of the context-menu progress dialog as a no-argument function object that hands
 * the held state and null to HomeScreenRuntimeHost.setProgressDialogState.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ClearProgressDialogState(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}
