package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Supplies the slider's current position from the captured row count.
 */
internal class ListRowsValue(private val listRows: Int) : () -> Float {
    override fun invoke(): Float = listRows.toFloat()
}
