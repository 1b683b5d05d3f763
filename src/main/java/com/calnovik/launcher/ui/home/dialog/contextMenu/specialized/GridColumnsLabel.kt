/*
 * Returns the fixed grid column count as text and ignores the Float argument.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsLabel(private val gridColumns: Int) : (Float) -> String {
    override fun invoke(value: Float): String = gridColumns.toString()
}
