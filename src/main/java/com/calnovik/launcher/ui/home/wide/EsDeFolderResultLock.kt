/*
 * Lowers the shared picker-open flag, then passes the folder result to the wrapped callback.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

internal class EsDeFolderResultLock(
    private val onResult: (Boolean) -> Unit,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The flag is cleared first so onResult already sees the picker as closed, and it ends
        // false even if locking was off.
        isDialogSystemPickerOpen.value = false
        onResult(result)
    }
}
