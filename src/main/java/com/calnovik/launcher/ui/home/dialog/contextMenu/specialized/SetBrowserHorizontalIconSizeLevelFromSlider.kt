/*
 * Rounds a slider Float and clamps it to 1..3 to get a horizontal icon size level. It calls
 * onSetBrowserHorizontalIconSizeLevel only when the result differs from the stored level; for
 * example, 0.4 rounds to 0 and becomes 1.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

internal class SetBrowserHorizontalIconSizeLevelFromSlider(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: AppMenuHostCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val nextLevel = value.roundToInt().coerceIn(1, 3)
        if (nextLevel != horizontalIconSizeLevel) {
            callbacks.onSetBrowserHorizontalIconSizeLevel(nextLevel)
        }
    }
}
