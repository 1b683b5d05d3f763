/*
 * Result callback that sets the system picker open flag to false, then passes the received Uri on
 * unchanged.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class ThemeZipImportResultHandler(
    private val onResult: (Uri?) -> Unit,
    private val isDialogSystemPickerOpenState: MutableState<Boolean>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        setIsDialogSystemPickerOpen(
            state = isDialogSystemPickerOpenState,
            open = false
        )
        // This is forwarded after the reset, so the caller's code already sees the picker flag as
        // closed.
        onResult.invoke(uri)
    }
}
