/*
 * Supplies the captured row count as a Float slider value, e.g. 3 becomes 3.0f.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CurrentRowsValue(
    private val currentRows: Int,
) : () -> Float {
    override fun invoke(): Float = currentRows.toFloat()
}
