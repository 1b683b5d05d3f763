package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsLabel(
    private val gridColumns: Int,
) : (Float) -> String {
    /**
     * Ignores the slider value and shows the captured count, so the label lags during a drag.
     */
    override fun invoke(value: Float): String {
        return gridColumns.toString()
    }
}
