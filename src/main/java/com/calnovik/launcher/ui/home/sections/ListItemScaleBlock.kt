/*
 * Graphics layer block that copies the current scale state into both scaleX and scaleY, so the
 * item scales evenly.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class ListItemScaleBlock(
    private val scale: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.scaleX = scale.value
        layerScope.scaleY = scale.value
    }
}
