/*
 * Graphics-layer block for one XMB tile, run with the layer scope on each draw. It applies the
 * animated scale, anchored at the tile's left edge and vertical centre, and the neighbour vertical
 * offset. Alpha is derived from the tile's alpha State and the progress of the shared enter and
 * return animations. The focused tile is made invisible while an overlay icon stands in for it,
 * and other tiles fade as either animation advances.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter

internal class XmbTileGraphicsLayer(
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>,
    private val isFocusedTile: Boolean,
    private val neighborTranslationY: Float,
    private val animatedScale: State<Float>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val xmbOverlayIcon: MutableState<Painter?>,
    private val tileAlpha: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope): Unit {
        val entering = xmbEnterProgress.value
        val returning = xmbReturnProgress.value
        // The tile counts as busy while either progress is above zero, or while the return flag is
        // still set after the return progress has reached zero.
        val busy = entering > 0f || returning > 0f || xmbReturnInProgress.value
        val s = animatedScale.value
        layer.scaleX = s
        layer.scaleY = s
        layer.translationY = neighborTranslationY
        val mainAlpha = tileAlpha.value
        // Hide the focused tile while the XMB overlay icon is shown
        // during enter/return.
        val shouldHide = if (isFocusedTile) {
            // Hiding applies only when an overlay icon is set. Without one, the focused tile stays
            // visible even while busy.
            busy && xmbOverlayIcon.value != null
        } else {
            false
        }
        layer.alpha = if (shouldHide) {
            0f
        } else {
            // Fade out neighbours during enter/return
            val f = mainAlpha
            if (isFocusedTile) {
                f
            } else {
                // The further-advanced of the two animations sets the fade. For example, a tile
                // alpha of 1, enter progress 0.25 and return progress 0 give 1 × 0.75 = 0.75.
                f * (1f - maxOf(entering, returning))
            }
        }
        // With the pivot at x 0 and y 0.5, scaling grows the tile to the right and equally up and
        // down from its left edge.
        layer.transformOrigin = TransformOrigin(0f, 0.5f)
    }
}
