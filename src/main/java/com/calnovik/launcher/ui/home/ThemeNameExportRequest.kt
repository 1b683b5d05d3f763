/*
 * Starts a theme export by asking the injected, lock-guarded destination picker for a location and
 * giving it a ZIP export callback bound to the same theme name.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.CoroutineScope

internal class ThemeNameExportRequest(
    private val requestThemeZipExportDestinationWithDialogLock: (String, (Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(themeName: String) {
        // The suggested file name is the theme name with .zip appended, so a theme named Retro is
        // offered as Retro.zip.
        requestThemeZipExportDestinationWithDialogLock(
            "$themeName.zip",
            ThemeZipExportCallback(
                coroutineScope = coroutineScope,
                context = context,
                themeName = themeName,
            ),
        )
    }
}
