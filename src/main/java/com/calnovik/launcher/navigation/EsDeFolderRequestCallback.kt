/*
 * Starts an EsDe folder request by wrapping the browser view model and the caller's completion
 * callback in an EsDeRootPickerCallback, which onRequestEsDeFolder then receives as its (Uri, Int)
 * save callback.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import com.calnovik.launcher.state.BrowserViewModel

internal class EsDeFolderRequestCallback(
    private val onRequestEsDeFolder: (saveEsDeFolderUri: (Uri, Int) -> Unit) -> Unit,
    private val browserViewModel: BrowserViewModel,
) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(onComplete: (Boolean) -> Unit) {
        // onComplete is never called here directly; only the EsDeRootPickerCallback invokes it.
        onRequestEsDeFolder(
            EsDeRootPickerCallback(
                browserViewModel = browserViewModel,
                onComplete = onComplete,
            ),
        )
    }
}
