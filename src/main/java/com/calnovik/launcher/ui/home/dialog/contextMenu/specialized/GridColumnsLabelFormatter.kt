/*
 * Gives a slider's value label as the stored column count in text.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsLabelFormatter(
    private val gridColumns: Int
) : (Float) -> String {
    override fun invoke(value: Float): String = gridColumns.toString()
}
