/*
 * Handles a folder picker result by linking the chosen Uri and flags through the browser view
 * model, then reporting completion.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.linkEsDeRootFromPicker

internal class EsDeRootPickerCallback(
    private val browserViewModel: BrowserViewModel,
    private val onComplete: (Boolean) -> Unit,
) : (Uri?, Int) -> Unit {

    override fun invoke(uri: Uri?, flags: Int) {
        browserViewModel.linkEsDeRootFromPicker(uri, flags)
        // Completion is true only when the picker returned a non-null Uri, and it is reported
        // after the linking call either way.
        onComplete(uri != null)
    }
}
