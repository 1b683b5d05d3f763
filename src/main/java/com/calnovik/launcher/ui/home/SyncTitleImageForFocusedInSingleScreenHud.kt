/*
 * Copies the initial TitleImageForFocusedInSingleScreenHud flag held by HomeSharedState into a
 * Compose boolean state, overwriting any earlier value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncTitleImageForFocusedInSingleScreenHud(
    sharedState: HomeSharedState,
    titleImageForFocusedInSingleScreenHud: MutableState<Boolean>
) {
    titleImageForFocusedInSingleScreenHud.value =
        sharedState.initialTitleImageForFocusedInSingleScreenHud
}
