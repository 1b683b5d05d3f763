/*
 * Tells whether the context tile is fully revealed: both state flags are set and the entry
 * progress has reached its end.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class ContextDrawnCondition(
    private val xmbContextReady: MutableState<Boolean>,
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbContextDrawn: MutableState<Boolean>,
) : () -> Boolean {
    /**
     * Comparing against 0.999 rather than 1 also accepts progress values a hair below the end,
     * such as 0.9995.
     */
    override fun invoke(): Boolean =
        xmbContextReady.value &&
            xmbContextDrawn.value &&
            xmbEntryProgress.value >= 0.999f
}
