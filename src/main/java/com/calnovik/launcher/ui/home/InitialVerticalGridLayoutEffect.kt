/*
 * Copies sharedState.initialVerticalGridLayoutOnHome into the vertical-grid flag through
 * setVerticalGridLayoutOnHome, reading the shared value each time it is invoked rather than at
 * construction.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class InitialVerticalGridLayoutEffect(
    private val sharedState: HomeSharedState,
    private val verticalGridLayoutOnHomeState: MutableState<Boolean>
) {
    operator fun invoke() {
        setVerticalGridLayoutOnHome(
            verticalGridLayoutOnHomeState = verticalGridLayoutOnHomeState,
            verticalGridLayoutOnHome = sharedState.initialVerticalGridLayoutOnHome
        )
    }
}
