/*
 * Sets the system picker flag to closed before calling the finish callback, so the callback
 * already sees the picker as closed.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState

internal class AddDirectoryFinisher(
    private val onFinished: () -> Unit,
    private val isSystemPickerOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isSystemPickerOpen.value = false
        onFinished()
    }
}
