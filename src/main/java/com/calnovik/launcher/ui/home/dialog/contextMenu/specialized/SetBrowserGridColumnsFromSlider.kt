/*
 * Turns a slider Float into a grid column count by rounding it and clamping it to 2..6. It calls
 * onSetBrowserGridColumns only if the result differs from the stored count; for example, 7.2
 * rounds to 7 and becomes 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

internal class SetBrowserGridColumnsFromSlider(
    private val gridColumns: Int,
    private val callbacks: AppMenuHostCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val nextColumns = value.roundToInt().coerceIn(2, 6)
        if (nextColumns != gridColumns) {
            callbacks.onSetBrowserGridColumns(nextColumns)
        }
    }
}
