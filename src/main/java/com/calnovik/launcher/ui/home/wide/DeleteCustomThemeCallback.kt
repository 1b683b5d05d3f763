/*
 * Deletes a named custom theme through the theme image repository on the given coroutine scope. If
 * that theme was both deleted and currently active, it clears the active theme selection. In every
 * case it then bumps a shared refresh counter.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteCustomThemeCallback(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val state: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val themeRefreshKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(themeName: String) {
        // Deletion runs in a launched coroutine, so invoke returns before the repository call has
        // finished.
        coroutineScope.launch {
            val deleted = ThemeImageRepository.deleteThemeEverywhere(context, themeName)
            // Drop the active theme if it was the one just deleted.
            if (deleted && state.customThemeName == themeName) {
                callbacks.onSetCustomTheme(null)
            }
            // The key is bumped even when nothing was deleted, so dependent content reloads either
            // way.
            themeRefreshKey.intValue++
        }
    }
}
