/*
 * Graphics-layer callback whose alpha drops as the enter or return progress rises, using whichever
 * Animatable value is currently higher.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.max

private class XmbReturnAlphaLayer(
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Both at 0 keeps content fully opaque; either reaching 1 makes it fully transparent.
        graphicsLayer.alpha = 1f - max(xmbEnterProgress.value, xmbReturnProgress.value)
    }
}
