package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsValue(
    private val gridRows: Int,
) : () -> Float {
    /**
     * Exposes the row count as a float for a slider-style control.
     */
    override fun invoke(): Float = gridRows.toFloat()
}
