/*
 * Copies the initial force-old-layout flag held by HomeSharedState into a Compose boolean state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncForceOldLayout(
    sharedState: HomeSharedState,
    forceOldLayout: MutableState<Boolean>
) {
    // The write is unconditional and replaces any earlier value.
    forceOldLayout.value =
        sharedState.initialForceOldLayout
}
