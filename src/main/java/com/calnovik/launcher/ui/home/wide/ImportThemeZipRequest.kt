/*
 * Starts a theme import. Each call hands the dialog-lock request function a new
 * ImportThemeZipHandler that shares this request's scope, context and refresh key, and that
 * handler receives the chosen Uri.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

internal class ImportThemeZipRequest(
    private val requestThemeZipImportWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val themeRefreshKey: MutableIntState
) : () -> Unit {
    /**
     * No file name is suggested here, unlike export, because the request function only takes the
     * callback.
     */
    override fun invoke() {
        requestThemeZipImportWithDialogLock(
            ImportThemeZipHandler(
                scope = scope,
                context = context,
                themeRefreshKey = themeRefreshKey
            )
        )
    }
}
