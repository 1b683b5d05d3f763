package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class DismissProgressDialogAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() {
        // Null means no progress dialog is shown; setting it is idempotent, so dismissing twice is
        // harmless.
        progressDialogState.value = null
    }
}
