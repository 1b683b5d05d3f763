/*
 * Wraps the request held in onRequestThemeMedia as a callable, reading it when invoked. It marks
 * the system picker open only when shouldLockSystemPicker is true, and clears that flag before
 * forwarding the picked Uri, null included.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ThemeMediaRequestWithDialogLock(
    private val shouldLockSystemPicker: State<Boolean>,
    private val onRequestThemeMedia: State<((Uri?) -> Unit) -> Unit>,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (((Uri?) -> Unit) -> Unit) {
    override fun invoke(onResult: (Uri?) -> Unit) {
        if (shouldLockSystemPicker.value) {
            isDialogSystemPickerOpen.value = true
        }
        onRequestThemeMedia.value { pickedUri ->
            isDialogSystemPickerOpen.value = false
            onResult(pickedUri)
        }
    }
}
