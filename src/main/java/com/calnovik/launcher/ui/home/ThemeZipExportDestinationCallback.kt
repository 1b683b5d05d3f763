/*
 * Picker result callback that always clears the system picker open flag before forwarding the
 * picked Uri, null included, to onResult.
 */
package com.calnovik.launcher.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class ThemeZipExportDestinationCallback(
    private val onResult: (Uri?) -> Unit,
    private val isDialogSystemPickerOpen: MutableState<Boolean>
) : (Uri?) -> Unit {
    override fun invoke(pickedUri: Uri?) {
        isDialogSystemPickerOpen.value = false
        onResult(pickedUri)
    }
}
