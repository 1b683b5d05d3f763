/*
 * Turns a slider position into a row count between 1 and 6 and applies it only when it differs
 * from the captured count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class RowsSliderChange(
    private val currentRows: Int,
    private val onSetQuickAccessRows: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounds to the nearest whole number, then clamps. For example, 3.6 gives 4, 0.2 gives 1
        // and 7.9 gives 6.
        val rows = value.roundToInt().coerceIn(1, 6)
        // Positions that round to the current count, such as 2.6 to 3.4 when the count is 3,
        // trigger neither the update nor the focus bump.
        if (rows != currentRows) {
            onSetQuickAccessRows(rows)
            bumpQuickAccessFocusSignal()
        }
    }
}
