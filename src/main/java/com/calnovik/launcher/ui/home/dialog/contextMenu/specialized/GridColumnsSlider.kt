/*
 * Turns a slider position into a column count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridColumnsSlider(
    private val gridColumns: Int,
    private val onSetCategoryGridColumns: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The value is rounded and then clamped to 2..6; for example, 3.6 becomes 4 and 7.2
        // becomes 6, and the callback runs only when the result differs from the captured count.
        val v = value.roundToInt().coerceIn(2, 6)
        if (v != gridColumns) onSetCategoryGridColumns(v)
    }
}
