/*
 * Graphics-layer block that fades an XMB entry and slides it sideways from one combined progress
 * value. The two animatables are read each time the block runs, while xmbExitProgress is fixed at
 * construction.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

private class XmbEntryLayerBlock(
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbExitProgress: Float,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val xmbEntryOffsetPx: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // The product is 1 only when all three values are 1. For example, 0.5 * 1 * 0.8 = 0.4
        // gives alpha 0.4 and a shift of 0.6 * xmbEntryOffsetPx.
        val combinedProgress = xmbEntryProgress.value * xmbExitProgress * xmbFolderExitProgress.value
        layerScope.alpha = combinedProgress
        layerScope.translationX = (1f - combinedProgress) * xmbEntryOffsetPx
    }
}
