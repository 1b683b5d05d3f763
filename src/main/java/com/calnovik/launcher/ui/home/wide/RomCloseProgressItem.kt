/*
 * Clears the shared progress dialog state by writing null to it, and can be passed anywhere a
 * no-argument callback is expected.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class RomCloseProgressItem(private val progressDialogState: MutableState<ContextMenuProgressDialogState?>) : () -> Unit {
    override fun invoke() {
        progressDialogState.value = null
    }
}
