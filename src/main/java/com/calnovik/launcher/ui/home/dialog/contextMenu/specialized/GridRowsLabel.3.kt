package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Shows the captured row count, whatever slider value is passed in.
 */
internal class GridRowsLabel(private val gridRows: Int) : (Float) -> String {
    override fun invoke(value: Float): String = gridRows.toString()
}
