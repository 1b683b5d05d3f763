/*
 * Copies the initial TitleImageForXmb flag held by HomeSharedState into a Compose boolean state,
 * replacing any earlier value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncTitleImageForXmb(
    sharedState: HomeSharedState,
    titleImageForXmb: MutableState<Boolean>
) {
    titleImageForXmb.value =
        sharedState.initialTitleImageForXmb
}
