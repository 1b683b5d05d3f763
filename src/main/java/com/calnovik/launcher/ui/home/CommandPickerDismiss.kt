/*
 * Callable that dismisses the command picker: it sets the picker flag to false, then clears the
 * dialog state's editing targets.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class CommandPickerDismiss(
    private val homeDialogState: HomeDialogState,
    private val showCommandPickerDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setShowCommandPicker(showCommandPickerDelegate, false)
        homeDialogState.clearEditingTargets()
    }
}
