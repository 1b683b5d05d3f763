/*
 * Handles a column slider change: rounds, clamps to 2..6, and calls the callback only when the
 * result differs, e.g. 5.6 → 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridColumnsChangeHandler(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : (Float) -> Unit {
    override fun invoke(newColumns: Float) {
        val columns = newColumns.roundToInt().coerceIn(2, 6)
        if (columns != gridColumns) {
            callbacks.onSetRomBrowserGridColumns(columns)
        }
    }
}
