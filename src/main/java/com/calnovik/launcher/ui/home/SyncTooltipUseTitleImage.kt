/*
 * Resets the title-image tooltip flag to the initial value kept in the shared home state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncTooltipUseTitleImage(
    sharedState: HomeSharedState,
    tooltipUseTitleImage: MutableState<Boolean>
) {
    tooltipUseTitleImage.value = sharedState.initialTooltipUseTitleImage
}
