/*
 * Reports the stored grid row count as a Float, so 3 becomes 3.0.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

class GridRowsValue(private val gridRows: Int) : () -> Float {
    override fun invoke() = gridRows.toFloat()
}
