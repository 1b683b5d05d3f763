package com.calnovik.launcher.ui.home.wide

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Wraps the theme zip picker request so the dialog picker flag can be raised before the picker
 * opens; the result goes through ThemeZipImportResultLock, which also gets the flag.
 */
internal class RequestThemeZipImportWithDialogLockAction(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeZipImportState: State<((Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (((Uri?) -> Unit) -> Unit) {
    override fun invoke(onResult: (Uri?) -> Unit) {
        if (shouldLockSystemPicker.value) {
            // Set only when locking is requested, and before the request is sent, so the flag is
            // already true while the picker is showing.
            isDialogSystemPickerOpen.value = true
        }
        onRequestThemeZipImportState.value.invoke(
            ThemeZipImportResultLock(
                onResult = onResult,
                isDialogSystemPickerOpen = isDialogSystemPickerOpen
            )
        )
    }
}
