package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Writes a blur radius in dp to local int state, then hands the same value to the shared
 * callbacks, with no range check, so zero or negatives pass through.
 */
internal class HomeGlassBlurRadiusCallback(
    private val callbacks: HomeSharedCallbacks,
    private val homeGlassBlurRadiusDp: MutableIntState
) : (Int) -> Unit {
    override fun invoke(radius: Int) {
        homeGlassBlurRadiusDp.intValue = radius
        callbacks.onSetHomeGlassBlurRadiusDp(radius)
    }
}
