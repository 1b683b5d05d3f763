/*
 * Wraps the theme zip import request so the system picker open flag is raised before the picker is
 * asked for and lowered when a result arrives. The flag is raised only if shouldLockSystemPicker
 * is true. ThemeZipImportResultHandler lowers it on every result.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ThemeZipImportDialogLockRequest(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeZipImportState: State<((Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpenState: MutableState<Boolean>
) : ((Uri?) -> Unit) -> Unit {
    override fun invoke(onResult: (Uri?) -> Unit) {
        if (shouldLockSystemPicker.value) {
            setIsDialogSystemPickerOpen(
                state = isDialogSystemPickerOpenState,
                open = true
            )
        }
        // The current request callback is read from its State on each call and receives the
        // wrapping handler, not the caller's onResult.
        onRequestThemeZipImportState.value.invoke(
            ThemeZipImportResultHandler(
                onResult = onResult,
                isDialogSystemPickerOpenState = isDialogSystemPickerOpenState
            )
        )
    }
}
