/*
 * Starts a theme export. It passes the dialog-lock request function a suggested file name, built
 * by appending ".zip" (so "Ocean" becomes "Ocean.zip"), together with an ExportThemeZipHandler
 * bound to the same theme name.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class ExportThemeZipRequest(
    private val requestThemeZipExportDestinationWithDialogLock: (String, (Uri?) -> Unit) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(themeName: String) {
        requestThemeZipExportDestinationWithDialogLock(
            "$themeName.zip",
            ExportThemeZipHandler(
                scope = scope,
                context = context,
                themeName = themeName
            )
        )
    }
}
