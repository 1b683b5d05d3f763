/*
 * Runs the optional cancel callback if present, then sets the progress dialog state to null; with
 * no callback, only the state clears.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class HashProgressCancel(
    private val onCancel: (() -> Unit)?,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : Function0<Unit> {
    override fun invoke() {
        onCancel?.invoke()
        progressDialogState.value = null
    }
}
