/*
 * Handles the export destination the user picked. It launches a coroutine in the given scope and
 * asks ThemeImageRepository to write the named theme as a zip to that Uri.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExportThemeZipHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val themeName: String
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        scope.launch {
            // A null Uri ends the coroutine with nothing exported. The export result is not
            // checked here.
            val selectedUri = uri ?: return@launch
            ThemeImageRepository.exportThemeZip(
                context = context,
                themeName = themeName,
                destinationUri = selectedUri
            )
        }
    }
}
