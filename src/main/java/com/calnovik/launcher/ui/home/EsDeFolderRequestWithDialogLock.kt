/*
 * Wraps the request held in onRequestEsDeFolder as a callable. If shouldLockSystemPicker is true,
 * it marks the system picker open, and on every result it clears that flag, set or not, before
 * passing granted on.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class EsDeFolderRequestWithDialogLock(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestEsDeFolder: State<((Boolean) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (((Boolean) -> Unit) -> Unit) {
    override fun invoke(onResult: (Boolean) -> Unit) {
        if (shouldLockSystemPicker.value) {
            isDialogSystemPickerOpen.value = true
        }
        onRequestEsDeFolder.value { granted ->
            isDialogSystemPickerOpen.value = false
            onResult(granted)
        }
    }
}
