/*
 * Wraps a theme media request: when locking is on, it raises the shared picker-open flag first,
 * then routes the chosen Uri through ThemeMediaResultLock, which lowers the flag again.
 */
package com.calnovik.launcher.ui.home.wide

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ThemeMediaRequestLock(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeMediaState: State<((Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (((Uri?) -> Unit)) -> Unit {
    override fun invoke(onResult: (Uri?) -> Unit) {
        if (shouldLockSystemPicker.value) {
            isDialogSystemPickerOpen.value = true
        }
        // Reads the request from State on each call, so the newest lambda runs.
        onRequestThemeMediaState.value(
            ThemeMediaResultLock(
                onResult = onResult,
                isDialogSystemPickerOpen = isDialogSystemPickerOpen
            )
        )
    }
}
