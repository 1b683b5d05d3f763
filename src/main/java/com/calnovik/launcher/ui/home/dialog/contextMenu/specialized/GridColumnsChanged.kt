/*
 * Rounds a slider value to whole columns, clamps it to 2..6, and sends it only when it differs, so
 * 7.2 sends 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridColumnsChanged(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val next = value.roundToInt().coerceIn(2, 6)
        if (next != gridColumns) {
            callbacks.onSetCategoryGridColumns(next)
        }
    }
}
