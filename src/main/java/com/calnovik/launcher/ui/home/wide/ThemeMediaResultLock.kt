/*
 * Lowers the shared picker-open flag, then passes the chosen media Uri, possibly null, to the
 * wrapped callback.
 */
package com.calnovik.launcher.ui.home.wide

import android.net.Uri

import androidx.compose.runtime.MutableState

internal class ThemeMediaResultLock(
    private val onResult: (Uri?) -> Unit,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // Cleared first so onResult already sees the picker as closed.
        isDialogSystemPickerOpen.value = false
        onResult(uri)
    }
}
