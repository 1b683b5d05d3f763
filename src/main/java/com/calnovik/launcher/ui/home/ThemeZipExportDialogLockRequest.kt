/*
 * Wraps the theme zip export destination request so the system picker open flag is raised before
 * the picker is asked for and lowered once a result comes back. The flag is raised only when
 * shouldLockSystemPicker is true. The wrapping ThemeZipExportResultHandler lowers it on every
 * result.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ThemeZipExportDialogLockRequest(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeZipExportDestinationState: State<(String, (Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpenState: MutableState<Boolean>
) : (String, (Uri?) -> Unit) -> Unit {
    override fun invoke(suggestedName: String, onResult: (Uri?) -> Unit) {
        if (shouldLockSystemPicker.value) {
            setIsDialogSystemPickerOpen(
                state = isDialogSystemPickerOpenState,
                open = true
            )
        }
        // The request callback is read from its State at call time, so a replaced callback is used
        // at once. The caller's onResult is handed over only inside the handler.
        onRequestThemeZipExportDestinationState.value.invoke(
            suggestedName,
            ThemeZipExportResultHandler(
                onResult = onResult,
                isDialogSystemPickerOpenState = isDialogSystemPickerOpenState
            )
        )
    }
}
