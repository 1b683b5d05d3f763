package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

/**
 * Rounds to the nearest row count and clamps to 1..6, so 2.4 becomes 2.
 */
class GridRowsSlider(private val gridRows: Int, private val callbacks: AppMenuHostCallbacks) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val v = value.roundToInt().coerceIn(1, 6)
        // Skips the callback when the rounded value is unchanged, so small drags send nothing.
        if (v != gridRows) callbacks.onSetBrowserGridRows(v)
    }
}
