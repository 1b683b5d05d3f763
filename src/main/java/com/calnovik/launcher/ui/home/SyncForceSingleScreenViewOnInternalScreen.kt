/*
 * Copies the initial flag for forcing single-screen view on the internal screen from
 * HomeSharedState into a Compose boolean state, replacing any earlier value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncForceSingleScreenViewOnInternalScreen(
    sharedState: HomeSharedState,
    forceSingleScreenViewOnInternalScreen: MutableState<Boolean>
) {
    forceSingleScreenViewOnInternalScreen.value =
        sharedState.initialForceSingleScreenViewOnInternalScreen
}
