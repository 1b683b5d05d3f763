package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class GridRowsSlider(
    private val gridRows: Int,
    private val onSetCategoryGridRows: (Int) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounds to the nearest row count and clamps to 1..6, e.g. 6.7 rounds to 7 and becomes 6.
        val v = value.roundToInt().coerceIn(1, 6)
        if (v != gridRows) onSetCategoryGridRows(v)
    }
}
