/*
 * Renames a custom theme inside a coroutine. ThemeImageRepository performs the rename, the
 * selected custom theme follows the new name if it was the renamed one, and the refresh key is
 * bumped afterwards.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RenameThemeHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val themeRefreshKey: MutableIntState
) : (String, String) -> Unit {
    override fun invoke(oldName: String, newName: String) {
        scope.launch {
            val result = ThemeImageRepository.renameTheme(
                context = context,
                oldName = oldName,
                newName = newName
            )
            // Only a successful rename of the theme stored as customThemeName moves the selection.
            // Renaming "A" to "B" while "C" is selected leaves the selection on "C".
            if (result.isSuccess && state.customThemeName == oldName) {
                callbacks.onSetCustomTheme(newName)
            }
            // This runs whether or not the rename succeeded, so even a failed rename increments
            // the key by one.
            HomeScreenRuntimeHost.setThemeRefreshKey(themeRefreshKey, HomeScreenRuntimeHost.getThemeRefreshKey(themeRefreshKey) + 1)
        }
    }
}
