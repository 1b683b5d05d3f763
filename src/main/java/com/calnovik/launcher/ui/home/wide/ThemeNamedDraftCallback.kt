/*
 * Saves a theme draft under a name supplied by the caller by delegating to
 * HomeScreenRuntimeHost.persistThemeDraft. It passes along the context, scope, shared state,
 * callbacks, theme list and refresh key captured at construction.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlinx.coroutines.CoroutineScope

internal class ThemeNamedDraftCallback(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val availableCustomThemes: State<List<String>>,
    private val themeRefreshKey: MutableIntState
) : (String, HomeThemeCreationState) -> Unit {
    override fun invoke(themeName: String, draft: HomeThemeCreationState) {
        // The themeName argument is used as given, even if draft.themeName holds a different
        // value, so the same draft can be saved under a new name.
        HomeScreenRuntimeHost.persistThemeDraft(
            context = context,
            coroutineScope = coroutineScope,
            sharedState = sharedState,
            callbacks = callbacks,
            availableCustomThemes = availableCustomThemes,
            themeRefreshKey = themeRefreshKey,
            themeName = themeName,
            draft = draft
        )
    }
}
