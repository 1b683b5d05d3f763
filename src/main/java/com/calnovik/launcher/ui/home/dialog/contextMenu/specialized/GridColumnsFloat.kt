/*
 * Supplies the fixed grid column count as a Float on each call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsFloat(private val gridColumns: Int) : () -> Float {
    override fun invoke(): Float = gridColumns.toFloat()
}
