/*
 * Turns a slider position into a vertical neighbor count and reports it only when it changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class VerticalNeighborsSlider(
    private val verticalNeighbors: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounding and then clamping keeps the count in 1..3, so 3.4 gives 3.
        val next = value.roundToInt().coerceIn(1, 3)
        if (next != verticalNeighbors) {
            callbacks.onSetRomBrowserVerticalNeighbors(next)
        }
    }
}
