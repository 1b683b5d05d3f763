package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

/**
 * Slider change for grid rows: rounds to the nearest row count, clamps to 1..6 (6.7 becomes 6) and
 * skips the callback when the rounded value is unchanged, so small drags send nothing.
 */
internal class GridRowsSlider(
    private val gridRows: Int,
    private val onSetGridRows: (Int) -> Unit
) : (Float) -> Unit {
    constructor(gridRows: Int, callbacks: AppMenuHostCallbacks) : this(gridRows, callbacks.onSetBrowserGridRows)

    override fun invoke(value: Float) {
        val v = value.roundToInt().coerceIn(1, 6)
        if (v != gridRows) onSetGridRows(v)
    }
}
