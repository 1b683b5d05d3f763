/*
 * Runs the theme ZIP export for one theme name in a coroutine launched on the given scope once a
 * destination Uri arrives.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemeZipExportCallback(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val themeName: String,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // invoke returns right after launching; a null Uri is passed through to exportThemeZip
        // without any check here.
        coroutineScope.launch {
            exportThemeZip(uri, context, themeName)
        }
    }
}
