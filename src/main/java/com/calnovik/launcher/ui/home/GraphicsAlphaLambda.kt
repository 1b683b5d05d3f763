/*
 * Graphics layer block that keeps content fully transparent until the context is ready, then shows
 * it at full opacity.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsAlphaLambda(private val xmbContextReady: MutableState<Boolean>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (xmbContextReady.value) 1f else 0f
    }
}
