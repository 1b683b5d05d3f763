/*
 * Saves a theme creation draft under a name passed separately from the draft, using the runtime
 * host's persist routine together with the captured context, scope, shared state, callbacks, list
 * of custom themes and theme refresh counter.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState

import kotlinx.coroutines.CoroutineScope

internal class ThemeNamedDraftPersistCallback(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val availableCustomThemes: State<List<String>>,
    private val themeRefreshKey: MutableIntState,
) : (String, HomeThemeCreationState) -> Unit {
    /**
     * Here the caller's themeName is passed on, not draft.themeName, so the stored name may differ
     * from the one held inside the draft.
     */
    override fun invoke(themeName: String, draft: HomeThemeCreationState) {
        HomeScreenRuntimeHost.persistThemeDraft(
            context = context,
            coroutineScope = coroutineScope,
            sharedState = sharedState,
            callbacks = callbacks,
            availableCustomThemes = availableCustomThemes,
            themeRefreshKey = themeRefreshKey,
            themeName = themeName,
            draft = draft,
        )
    }
}
