/*
 * Resets the glass outline toggle state to the initial value held in the shared home state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncGlassOutlineEnabled(
    sharedState: HomeSharedState,
    glassOutlineEnabled: MutableState<Boolean>
) {
    glassOutlineEnabled.value = sharedState.initialGlassOutlineEnabled
}
