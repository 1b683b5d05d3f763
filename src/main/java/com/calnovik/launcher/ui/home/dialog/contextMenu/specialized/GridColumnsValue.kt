/*
 * Supplies the captured column count as a Float, the form GridColumnsSlider rounds back.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsValue(
    private val gridColumns: Int
) : () -> Float {
    override fun invoke(): Float {
        return gridColumns.toFloat()
    }
}
