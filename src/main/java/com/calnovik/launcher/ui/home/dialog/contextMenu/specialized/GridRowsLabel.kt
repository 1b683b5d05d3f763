package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Ignores the slider value passed in.
 */
class GridRowsLabel(private val gridRows: Int) : (Float) -> String {
    // Shows the stored row count rather than the slider position.
    override fun invoke(v: Float) = gridRows.toString()
}
