/*
 * Supplies the stored column count as the slider's Float value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsProvider(
    private val gridColumns: Int
) : () -> Float {
    override fun invoke(): Float = gridColumns.toFloat()
}
