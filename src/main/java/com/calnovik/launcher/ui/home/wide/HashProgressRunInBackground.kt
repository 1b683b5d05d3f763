/*
 * Runs the optional background callback when present, then sets the progress dialog state to null,
 * so the state clears even without a callback.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class HashProgressRunInBackground(
    private val onRunInBackground: (() -> Unit)?,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : Function0<Unit> {
    override fun invoke() {
        onRunInBackground?.invoke()
        progressDialogState.value = null
    }
}
