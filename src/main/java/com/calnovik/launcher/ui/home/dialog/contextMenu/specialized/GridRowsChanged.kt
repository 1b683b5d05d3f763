/*
 * Rounds a slider value to whole rows, clamps it to 1..6, and reports it only on change; with 3
 * rows, 2.6 sends nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridRowsChanged(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val next = value.roundToInt().coerceIn(1, 6)
        if (next != gridRows) {
            callbacks.onSetCategoryGridRows(next)
        }
    }
}
