/*
 * Saves a theme creation draft by handing it, together with the captured context, coroutine scope,
 * shared state, callbacks, list of custom themes and theme refresh counter, to the runtime host's
 * persist routine. All of these dependencies are fixed at construction, so the invoke call only
 * supplies the draft.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlinx.coroutines.CoroutineScope

internal class ThemeDraftPersistCallback(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val availableCustomThemes: State<List<String>>,
    private val themeRefreshKey: MutableIntState,
) : (HomeThemeCreationState) -> Unit {
    /**
     * The name to save under is read from the draft's own themeName, so the stored theme always
     * takes whatever name the draft carries at the moment of the call.
     */
    override fun invoke(draft: HomeThemeCreationState) {
        HomeScreenRuntimeHost.persistThemeDraft(
            context = context,
            coroutineScope = coroutineScope,
            sharedState = sharedState,
            callbacks = callbacks,
            availableCustomThemes = availableCustomThemes,
            themeRefreshKey = themeRefreshKey,
            themeName = draft.themeName,
            draft = draft,
        )
    }
}
