/*
 * Per-frame layer transform for a tile. Three progress values are multiplied into one, which
 * drives both the fade and the horizontal offset, while scale comes from its own state. Values are
 * read inside the block, so changes to the animated values update the layer when it is drawn.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

private class GraphicsLayerAnimation(
    private val entryProgress: Animatable<Float, AnimationVector1D>,
    private val exitProgress: Float,
    private val folderExitProgress: Animatable<Float, AnimationVector1D>,
    private val entryOffsetPx: Float,
    private val tileAlpha: State<Float>,
    private val animatedScale: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Example: entry 1, exit 0.5 and folder exit 1 give 0.5, so alpha is half of tileAlpha and
        // translationX is half of entryOffsetPx.
        val combinedProgress = entryProgress.value * exitProgress * folderExitProgress.value
        graphicsLayer.alpha = tileAlpha.value * combinedProgress
        graphicsLayer.translationX = entryOffsetPx * (1f - combinedProgress)
        graphicsLayer.scaleX = animatedScale.value
        graphicsLayer.scaleY = animatedScale.value
        // Scaling pivots on the left edge at mid-height.
        graphicsLayer.transformOrigin = TransformOrigin(0f, 0.5f)
    }
}
