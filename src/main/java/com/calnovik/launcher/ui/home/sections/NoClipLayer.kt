package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block that turns clipping off.
 */
internal object NoClipLayer : Function1<GraphicsLayerScope, Unit> {
    /**
     * Lets content draw outside the layer bounds.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.clip = false
    }
}
