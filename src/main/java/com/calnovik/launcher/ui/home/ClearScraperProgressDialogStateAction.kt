/*
 * Wraps one call in a reusable () -> Unit object that asks HomeScreenRuntimeHost to set the given
 * progress dialog state to null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ClearScraperProgressDialogStateAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}
