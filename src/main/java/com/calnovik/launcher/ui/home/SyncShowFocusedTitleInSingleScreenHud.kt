/*
 * Copies the initial flag for showing the focused title in the single-screen HUD from
 * HomeSharedState into a Compose boolean state, overwriting any earlier value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncShowFocusedTitleInSingleScreenHud(
    sharedState: HomeSharedState,
    showFocusedTitleInSingleScreenHud: MutableState<Boolean>
) {
    showFocusedTitleInSingleScreenHud.value =
        sharedState.initialShowFocusedTitleInSingleScreenHud
}
