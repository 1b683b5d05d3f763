/*
 * Deletes a named theme in a coroutine. If the delete succeeded and that theme was the selected
 * custom theme, it clears the selection. It then bumps a shared counter so that Compose readers of
 * it recompose.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.theme.ThemeImageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteThemeCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val themeRefreshKey: MutableIntState,
) : (String) -> Unit {
        override fun invoke(themeName: String) {
            scope.launch {
                val deleted = ThemeImageRepository.deleteThemeEverywhere(context, themeName)
                if (deleted && sharedState.customThemeName == themeName) callbacks.onSetCustomTheme(null)
                // This runs even when the delete fails, so observers reload either way.
                themeRefreshKey.intValue++
            }
        }
    }
