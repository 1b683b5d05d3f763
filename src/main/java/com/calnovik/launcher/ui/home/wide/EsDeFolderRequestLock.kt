/*
 * Wraps a folder request: when locking is on, it raises the shared picker-open flag first, then
 * routes the result through EsDeFolderResultLock, which lowers the flag again.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class EsDeFolderRequestLock(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestEsDeFolderState: State<((Boolean) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (((Boolean) -> Unit)) -> Unit {
    override fun invoke(onResult: (Boolean) -> Unit) {
        if (shouldLockSystemPicker.value) {
            isDialogSystemPickerOpen.value = true
        }
        // Reads the request from State on each call, so the newest lambda runs.
        onRequestEsDeFolderState.value(
            EsDeFolderResultLock(
                onResult = onResult,
                isDialogSystemPickerOpen = isDialogSystemPickerOpen
            )
        )
    }
}
