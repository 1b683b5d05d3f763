/*
 * Saves a theme draft by handing it to HomeScreenRuntimeHost.persistThemeDraft. It also passes
 * along the context, scope, shared state, callbacks, theme list and refresh key captured at
 * construction, and this class does nothing else with them.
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

internal class ThemeDraftCallback(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val availableCustomThemes: State<List<String>>,
    private val themeRefreshKey: MutableIntState
) : (HomeThemeCreationState) -> Unit {
    override fun invoke(draft: HomeThemeCreationState) {
        // The name is read from draft.themeName, so the draft must already carry the name it
        // should be saved under.
        HomeScreenRuntimeHost.persistThemeDraft(
            context = context,
            coroutineScope = coroutineScope,
            sharedState = sharedState,
            callbacks = callbacks,
            availableCustomThemes = availableCustomThemes,
            themeRefreshKey = themeRefreshKey,
            themeName = draft.themeName,
            draft = draft
        )
    }
}
