/*
 * Starts a folder request by wrapping the caller's completion in an EsDeRootPickerCallback bound
 * to the browser view model, which is passed to requestEsDeFolder as its result handler.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import com.calnovik.launcher.state.BrowserViewModel

internal class RequestEsDeFolderCallback(
    private val requestEsDeFolder: ((Uri?, Int) -> Unit) -> Unit,
    private val browserViewModel: BrowserViewModel,
) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(onComplete: (Boolean) -> Unit) {
        requestEsDeFolder(EsDeRootPickerCallback(browserViewModel = browserViewModel, onComplete = onComplete))
    }
}
