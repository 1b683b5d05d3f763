package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Supplies the slider's current position from the captured row count.
 */
internal class GridRowsValue(private val gridRows: Int) : () -> Float {
    override fun invoke(): Float = gridRows.toFloat()
}
