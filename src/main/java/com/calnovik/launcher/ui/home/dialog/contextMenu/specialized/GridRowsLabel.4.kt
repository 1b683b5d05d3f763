package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsLabel(
    private val gridRows: Int,
) : (Float) -> String {
    /**
     * Shows the captured row count, not the passed value, so the label ignores unsaved slider
     * movement.
     */
    override fun invoke(_ignored: Float): String = gridRows.toString()
}
