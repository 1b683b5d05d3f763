/*
 * Sets a tile's scale, vertical offset, alpha and transform origin on each call. It combines XMB
 * enter and return progress with the tile's own animated scale and alpha. The focused tile is
 * hidden during a transition once an overlay icon exists, while other tiles fade as progress
 * rises.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter

/**
 * Applies the tile graphics-layer transformations.
 *
 * This handler is invoked inside GraphicsLayerScope.block during drawing.
 */
internal class TileGraphicsLayerUpdater(
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>,
    private val isFocusedTile: Boolean,
    private val neighborTranslationY: Float,
    private val animatedScale: State<Float>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val xmbOverlayIcon: MutableState<Painter?>,
    private val tileAlpha: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Taking the larger of the two progress values lets one number drive both entering and
        // returning. For example, enter 0.3 and return 0 give 0.3.
        val xmbInProgress = kotlin.math.max(xmbEnterProgress.value, xmbReturnProgress.value)
        // The return flag counts even while both progress values are still 0. Without an overlay
        // icon, the tile stays visible.
        val shouldHideOriginalTile =
            isFocusedTile &&
                (
                    xmbInProgress > 0f ||
                        XmbOverlayState.xmbReturnInProgress(xmbReturnInProgress)
                    ) &&
                XmbOverlayState.xmbOverlayIcon(xmbOverlayIcon) != null
        val tileScaleValue = TileStateHelpers.animatedScale(animatedScale)

        graphicsLayer.scaleX = tileScaleValue
        graphicsLayer.scaleY = tileScaleValue
        graphicsLayer.translationY = neighborTranslationY
        // Non-focused tiles fade linearly: a base alpha of 1 at progress 0.4 gives 0.6, and
        // reaches 0 at progress 1. The focused tile keeps its alpha unless hidden.
        graphicsLayer.alpha = when {
            shouldHideOriginalTile -> 0f
            isFocusedTile -> TileStateHelpers.tileAlpha(tileAlpha)
            else -> TileStateHelpers.tileAlpha(tileAlpha) * (1f - xmbInProgress)
        }
        // The origin sits at the left edge, vertically centred, so scaling extends the tile
        // rightward and evenly up and down.
        graphicsLayer.transformOrigin = TransformOrigin(0f, 0.5f)
    }
}
