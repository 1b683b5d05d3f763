/*
 * Turns a slider Float into a compact row count by rounding it and clamping it to 2..6. It calls
 * onSetBrowserCompactRows only if the result differs from the stored count; for example, 4.6 gives
 * 5.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

internal class SetBrowserCompactRowsFromSlider(
    private val compactRows: Int,
    private val callbacks: AppMenuHostCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val nextRows = value.roundToInt().coerceIn(2, 6)
        if (nextRows != compactRows) {
            callbacks.onSetBrowserCompactRows(nextRows)
        }
    }
}
