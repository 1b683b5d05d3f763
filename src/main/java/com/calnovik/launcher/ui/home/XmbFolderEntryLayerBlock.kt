/*
 * Graphics-layer block for folder entries that multiplies entry, exit and folder-exit progress,
 * then uses the result as both the opacity and the inverse fraction of the horizontal offset.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

private class XmbFolderEntryLayerBlock(
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbExitProgress: Float,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val xmbEntryOffsetPx: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // Any factor at 0 hides the entry and moves it the full offset. For example, 1 * 0.5 * 1 =
        // 0.5 gives alpha 0.5 and a shift of half the offset.
        val combinedProgress = xmbEntryProgress.value * xmbExitProgress * xmbFolderExitProgress.value
        layerScope.alpha = combinedProgress
        layerScope.translationX = (1f - combinedProgress) * xmbEntryOffsetPx
    }
}
