/*
 * Renames a theme in a coroutine. If the rename succeeds and the old name was the selected custom
 * theme, the selection moves to the new name. A shared counter is then bumped so that Compose
 * readers recompose.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.theme.ThemeImageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RenameThemeCallback(
    private val scope: CoroutineScope,
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val themeRefreshKey: MutableIntState,
) : (String, String) -> Unit {
        override fun invoke(oldName: String, newName: String) {
            scope.launch {
                val result = ThemeImageRepository.renameTheme(context, oldName, newName)
                // The selection is only moved when it matched the old name, so other selected
                // themes stay untouched.
                if (result.isSuccess && sharedState.customThemeName == oldName) {
                    callbacks.onSetCustomTheme(newName)
                }
                // This is bumped after a failed rename too, so observers reload regardless of the
                // result.
                themeRefreshKey.intValue++
            }
        }
    }
