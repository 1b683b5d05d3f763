/*
 * Graphics-layer callback that fades content out while either the enter or the return progress
 * animation advances, reading both Animatables whenever the layer block runs.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.max

private class XmbEnterAlphaLayer(
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The larger progress wins: enter 0.3 and return 0.7 give alpha 0.3.
        graphicsLayer.alpha = 1f - max(xmbEnterProgress.value, xmbReturnProgress.value)
    }
}
