/*
 * Handles the Uri chosen for a theme import. In a coroutine it asks ThemeImageRepository to import
 * the zip, and only on success bumps the shared themeRefreshKey by one through
 * HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImportThemeZipHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val themeRefreshKey: MutableIntState
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        scope.launch {
            val selectedUri = uri ?: return@launch
            val result = ThemeImageRepository.importThemeZip(context, selectedUri)
            if (result.isSuccess) {
                // The key is read, then written back one higher, so 3 becomes 4. A failed import
                // or a null Uri leaves it unchanged.
                HomeScreenRuntimeHost.setThemeRefreshKey(themeRefreshKey, HomeScreenRuntimeHost.getThemeRefreshKey(themeRefreshKey) + 1)
            }
        }
    }
}
