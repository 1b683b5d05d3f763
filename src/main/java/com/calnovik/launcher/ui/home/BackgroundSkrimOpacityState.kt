/*
 * Creates a float state from the shared initial scrim opacity, and mutableFloatStateOf keeps the
 * value as a primitive without boxing.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class BackgroundSkrimOpacityState(
    private val homeState: HomeSharedState,
) : () -> MutableFloatState {
    override operator fun invoke(): MutableFloatState =
        mutableFloatStateOf(homeState.initialBackgroundSkrimOpacity)
}
