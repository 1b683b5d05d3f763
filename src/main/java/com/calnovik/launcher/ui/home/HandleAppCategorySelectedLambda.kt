/*
 * Enters an app category tab that was selected. It plays the enter sound and records the tab id as
 * last selected, focused and active. It resets the app XMB return and exit flags and turns search
 * off. Then it calls callbacks.onTabSelected with the tab id. All state writes go through
 * HomeScreenRuntimeHost before the callback, so the callback runs with state that already names
 * the tab.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HandleAppCategorySelectedLambda(
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val xmbReturnFromAppBrowser: MutableState<Boolean>,
    private val appXmbExitProgressTarget: MutableFloatState,
    private val appXmbExitInProgress: MutableState<Boolean>,
    private val activeAppCategoryId: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
) : (BrowserTabState) -> Unit {

    override fun invoke(tab: BrowserTabState) {
        uiSoundController.play(UiSoundEffect.EnterConsolesApps)
        HomeScreenRuntimeHost.setLastSelectedAppCategoryId(lastSelectedAppCategoryId, tab.id)
        HomeScreenRuntimeHost.setFocusedAppCategoryId(focusedAppCategoryId, tab.id)
        // Resets the exit state so the category opens fresh: no return from the browser is
        // pending, the progress target is 1f, and no exit is in progress.
        HomeScreenRuntimeHost.setXmbReturnFromAppBrowser(xmbReturnFromAppBrowser, false)
        HomeScreenRuntimeHost.setAppXmbExitProgressTarget(appXmbExitProgressTarget, 1f)
        HomeScreenRuntimeHost.setAppXmbExitInProgress(appXmbExitInProgress, false)
        HomeScreenRuntimeHost.setActiveAppCategoryId(activeAppCategoryId, tab.id)
        HomeScreenRuntimeHost.setIsSearchActive(isSearchActive, false)
        callbacks.onTabSelected(tab.id)
    }
}
