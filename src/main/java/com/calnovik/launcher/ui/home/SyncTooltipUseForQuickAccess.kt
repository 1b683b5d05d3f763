/*
 * Copies the shared state's initial quick-access tooltip flag into the given Compose state,
 * replacing its current value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncTooltipUseForQuickAccess(
    sharedState: HomeSharedState,
    tooltipUseForQuickAccess: MutableState<Boolean>
) {
    tooltipUseForQuickAccess.value = sharedState.initialTooltipUseForQuickAccess
}
