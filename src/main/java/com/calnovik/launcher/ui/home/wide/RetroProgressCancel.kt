/*
 * Calls the required cancel callback first, then sets the progress dialog state to null; an
 * exception from the callback skips the clearing.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class RetroProgressCancel(
    private val onCancel: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : Function0<Unit> {
    override fun invoke() {
        onCancel()
        progressDialogState.value = null
    }
}
