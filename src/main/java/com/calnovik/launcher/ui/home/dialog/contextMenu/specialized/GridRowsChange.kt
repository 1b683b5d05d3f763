/*
 * Rounds a float to a row count and reports it only when it changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridRowsChange(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        // Example: 6.7 rounds to 7, then clamps to 6.
        val rows = v.roundToInt().coerceIn(1, 6)
        if (rows != gridRows) callbacks.onSetRomBrowserGridRows(rows)
    }
}
