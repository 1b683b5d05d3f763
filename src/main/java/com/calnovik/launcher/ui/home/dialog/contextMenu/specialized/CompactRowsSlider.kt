/*
 * Maps a slider position to a compact row count and reports it through the callbacks only when it
 * changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class CompactRowsSlider(
    private val compactRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // For example, 6.7 rounds to 7 and then clamps to 6.
        val next = value.roundToInt().coerceIn(2, 6)
        if (next != compactRows) {
            callbacks.onSetRomBrowserCompactRows(next)
        }
    }
}
