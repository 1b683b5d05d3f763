package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class ListRowsSliderChange(
    private val listRows: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounds the slider value, then clamps to 2..4. Example: 4.6 rounds to 5 and clamps to 4.
        // Unchanged values are skipped.
        val nextValue = value.roundToInt().coerceIn(2, 4)
        if (nextValue != listRows) {
            callbacks.onSetCategoryListRows(nextValue)
        }
    }
}
