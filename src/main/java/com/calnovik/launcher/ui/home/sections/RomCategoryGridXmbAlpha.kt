/*
 * Sets a graphics layer's alpha from two animation progress values, so the layer fades as either
 * transition advances.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope下の `graphicsLayer` ブロック全体を、外部キャプチャ付きでまとめた関数型クラス。 */
internal class RomCategoryGridXmbAlpha(
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val xmbReturnProgress: Animatable<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The larger progress decides. For example, enter 0.3 and return 0.7 give alpha 0.3, and
        // either one reaching 1 makes the layer fully transparent.
        scope.alpha = 1f - maxOf(
            xmbEnterProgress.value,
            xmbReturnProgress.value,
        )
    }
}
