/*
 * Resets the one-row tooltip flag to the shared state's initial value, discarding whatever the
 * caller had set.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncTooltipUseForOneRow(
    sharedState: HomeSharedState,
    tooltipUseForOneRow: MutableState<Boolean>
) {
    tooltipUseForOneRow.value = sharedState.initialTooltipUseForOneRow
}
