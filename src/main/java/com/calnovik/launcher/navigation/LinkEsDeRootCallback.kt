/*
 * Handles a picker result made of a nullable Uri and Int flags by passing both to
 * linkEsDeRootFromPicker and then telling onComplete whether a Uri arrived.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.linkEsDeRootFromPicker

private class LinkEsDeRootCallback(
    private val browserViewModel: BrowserViewModel,
    private val onComplete: (Boolean) -> Unit
) : (Uri?, Int) -> Unit {
    override fun invoke(uri: Uri?, flags: Int) {
        // This call runs even when uri is null, and in that case onComplete then receives false.
        browserViewModel.linkEsDeRootFromPicker(uri, flags)
        // Success means the picker actually returned a folder.
        onComplete(uri != null)
    }
}
