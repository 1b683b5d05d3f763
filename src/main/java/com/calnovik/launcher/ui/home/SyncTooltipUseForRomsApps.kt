/*
 * Overwrites the ROMs and apps tooltip flag state with the initial value from the shared home
 * state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncTooltipUseForRomsApps(
    sharedState: HomeSharedState,
    tooltipUseForRomsApps: MutableState<Boolean>
) {
    tooltipUseForRomsApps.value = sharedState.initialTooltipUseForRomsApps
}
