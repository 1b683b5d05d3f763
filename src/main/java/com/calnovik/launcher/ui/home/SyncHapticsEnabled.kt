/*
 * Copies the shared state's initial haptics flag into the given Compose state, replacing its
 * current value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncHapticsEnabled(
    sharedState: HomeSharedState,
    hapticsEnabled: MutableState<Boolean>
) {
    hapticsEnabled.value = sharedState.initialHapticsEnabled
}
