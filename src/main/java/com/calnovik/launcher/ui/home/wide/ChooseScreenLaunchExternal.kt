/*
 * Clears the progress dialog state, then calls onLaunchExternal, packaged as a reusable
 * no-argument callback object.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenLaunchExternal(
    private val onLaunchExternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        // The state is nulled first, so the dialog is gone before the launch starts.
        progressDialogState.value = null
        onLaunchExternal()
    }
}
