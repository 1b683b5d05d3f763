/*
 * Converts a slider position to a horizontal icon size level and reports it only when it differs
 * from the captured level.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class HorizontalIconSizeSlider(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // For example, 2.5 rounds to 3, while 0.2 rounds to 0 and clamps to 1.
        val next = value.roundToInt().coerceIn(1, 3)
        if (next != horizontalIconSizeLevel) {
            callbacks.onSetRomBrowserHorizontalIconSizeLevel(next)
        }
    }
}
