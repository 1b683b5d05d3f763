/*
 * Overwrites the grid tooltip flag state with the initial value taken from the shared home state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncTooltipUseForGrids(
    sharedState: HomeSharedState,
    tooltipUseForGrids: MutableState<Boolean>
) {
    tooltipUseForGrids.value = sharedState.initialTooltipUseForGrids
}
