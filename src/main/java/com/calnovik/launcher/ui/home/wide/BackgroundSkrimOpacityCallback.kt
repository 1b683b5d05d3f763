/*
 * Mirrors a new background skrim opacity into local Compose float state, then forwards the
 * identical value to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableFloatState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundSkrimOpacityCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(opacity: Float) {
        state.floatValue = opacity
        callbacks.onSetBackgroundSkrimOpacity(opacity)
    }
}
