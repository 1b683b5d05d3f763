/*
 * Rounds a slider Float and clamps it to 1..3 to get a vertical neighbor count. It calls
 * onSetBrowserVerticalNeighbors only if the result differs from the stored count; for example, 2.5
 * rounds to 3.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

internal class SetBrowserVerticalNeighborsFromSlider(
    private val verticalNeighbors: Int,
    private val callbacks: AppMenuHostCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val nextNeighbors = value.roundToInt().coerceIn(1, 3)
        if (nextNeighbors != verticalNeighbors) {
            callbacks.onSetBrowserVerticalNeighbors(nextNeighbors)
        }
    }
}
