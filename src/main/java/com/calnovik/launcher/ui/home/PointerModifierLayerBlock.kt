/*
 * Applies one animated scale to both axes of a graphics layer around a fixed transform origin.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

private class PointerModifierLayerBlock(
    private val transformOrigin: TransformOrigin,
    private val animatedScaleState: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // Both axes read the same value, so aspect ratio is kept: 0.5f halves the content toward
        // transformOrigin.
        layerScope.scaleX = animatedScaleState.value
        layerScope.scaleY = animatedScaleState.value
        layerScope.transformOrigin = transformOrigin
    }
}
