/*
 * Wraps an export destination request: when locking is on, it raises the shared picker-open flag
 * first, then forwards the suggested name unchanged and routes the picked Uri through
 * ThemeZipExportDestinationResultLock, which lowers the flag.
 */
package com.calnovik.launcher.ui.home.wide

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ThemeZipExportDestinationRequestLock(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeZipExportDestinationState: State<(String, (Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (String, (Uri?) -> Unit) -> Unit {
    override fun invoke(
        suggestedName: String,
        onResult: (Uri?) -> Unit
    ) {
        if (shouldLockSystemPicker.value) {
            isDialogSystemPickerOpen.value = true
        }
        // Reads the request from State on each call, so the newest lambda receives both the name
        // and the wrapped result.
        onRequestThemeZipExportDestinationState.value(
            suggestedName,
            ThemeZipExportDestinationResultLock(
                onResult = onResult,
                isDialogSystemPickerOpen = isDialogSystemPickerOpen
            )
        )
    }
}
