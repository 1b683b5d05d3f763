/*
 * Calls the required background callback, then sets the progress dialog state to null; if the
 * callback throws, the state is left unchanged.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class RetroProgressRunInBackground(
    private val onRunInBackground: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : Function0<Unit> {
    override fun invoke() {
        onRunInBackground()
        progressDialogState.value = null
    }
}
