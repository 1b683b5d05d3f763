/*
 * Builds a fresh MutableIntState each time it is invoked, starting from the shared state's
 * initialHomeGlassBlurRadiusDp value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class HomeGlassBlurRadiusDpStateFactory(
    private val thisRun: HomeSharedState,
) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(thisRun.initialHomeGlassBlurRadiusDp)
}
