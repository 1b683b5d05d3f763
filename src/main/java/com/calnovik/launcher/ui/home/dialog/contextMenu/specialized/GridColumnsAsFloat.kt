/*
 * Supplies the column count captured at construction as a Float.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsAsFloat(
    private val gridColumns: Int,
) : () -> Float {
    override fun invoke(): Float {
        return gridColumns.toFloat()
    }
}
