package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsLabel(
    private val gridColumns: Int
) : (Float) -> String {
    /**
     * Ignores the slider value and shows the captured column count.
     */
    override fun invoke(value: Float): String {
        return gridColumns.toString()
    }
}
