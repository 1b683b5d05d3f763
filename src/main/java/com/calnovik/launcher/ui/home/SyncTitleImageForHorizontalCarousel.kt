/*
 * Copies the initial horizontal-carousel title-image flag held by HomeSharedState into a Compose
 * boolean state, replacing any earlier value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncTitleImageForHorizontalCarousel(
    sharedState: HomeSharedState,
    titleImageForHorizontalCarousel: MutableState<Boolean>
) {
    titleImageForHorizontalCarousel.value =
        sharedState.initialTitleImageForHorizontalCarousel
}
