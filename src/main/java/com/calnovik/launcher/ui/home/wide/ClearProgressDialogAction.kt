/*
 * A no-argument callback that closes the progress dialog by setting the shared dialog state to
 * null when invoked.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ClearProgressDialogAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : Function0<Unit> {
    override fun invoke() {
        progressDialogState.value = null
    }
}
