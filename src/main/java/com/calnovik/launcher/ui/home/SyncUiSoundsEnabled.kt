/*
 * Copies the shared state's initial UI sounds flag into the given Compose state, replacing its
 * value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncUiSoundsEnabled(
    sharedState: HomeSharedState,
    uiSoundsEnabled: MutableState<Boolean>
) {
    uiSoundsEnabled.value = sharedState.initialUiSoundsEnabled
}
