/*
 * Finishes leaving the app browser after a 250 ms pause. It clears the active app category,
 * focuses the last selected category or the default one, and turns editing off. It then calls
 * onClearSelection and sets the exit progress target to 1 before marking the exit as no longer in
 * progress.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import kotlinx.coroutines.delay

internal suspend fun exitAppBrowser(
    defaultAppCategoryId: String,
    callbacks: HomeSharedCallbacks,
    activeAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    focusedAppCategoryId: MutableState<String?>,
    isEditing: MutableState<Boolean>,
    appXmbExitProgressTarget: MutableFloatState,
    appXmbExitInProgress: MutableState<Boolean>,
) {
    // If the calling coroutine is cancelled during this delay, none of the state below changes.
    delay(250)
    HomeScreenRuntimeHost.setActiveAppCategoryId(activeAppCategoryId, null)
    HomeScreenRuntimeHost.setFocusedAppCategoryId(
        focusedAppCategoryId,
        HomeScreenRuntimeHost.getLastSelectedAppCategoryId(lastSelectedAppCategoryId) ?: defaultAppCategoryId,
    )
    HomeScreenRuntimeHost.setIsEditing(isEditing, false)
    callbacks.onClearSelection()
    HomeScreenRuntimeHost.setAppXmbExitProgressTarget(appXmbExitProgressTarget, 1f)
    HomeScreenRuntimeHost.setAppXmbExitInProgress(appXmbExitInProgress, false)
}
