/*
 * Resets the blur radius state to the shared initial value through intValue, which avoids boxing
 * the Int.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun syncHomeGlassBlurRadiusDp(
    sharedState: HomeSharedState,
    homeGlassBlurRadiusDp: MutableIntState
) {
    homeGlassBlurRadiusDp.intValue = sharedState.initialHomeGlassBlurRadiusDp
}
