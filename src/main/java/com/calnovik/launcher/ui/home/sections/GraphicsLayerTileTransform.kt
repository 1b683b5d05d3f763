/*
 * Applies a tile's combined offset and slide as translation, plus a uniform scale, to a Compose
 * graphics layer.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class GraphicsLayerTileTransform(
    private val tileOffsetX: Float,
    private val slideX: Float,
    private val tileOffsetY: Float,
    private val slideY: Float,
    private val currentScale: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            translationX = tileOffsetX + slideX
            translationY = tileOffsetY + slideY
            scaleX = currentScale
            scaleY = currentScale
            // Scaling pivots on the left edge at mid-height, so tiles grow rightward and stay
            // vertically centred.
            transformOrigin = TransformOrigin(0f, 0.5f)
        }
    }
}
