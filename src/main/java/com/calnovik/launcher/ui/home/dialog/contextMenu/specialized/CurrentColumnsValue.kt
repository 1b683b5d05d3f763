/*
 * Supplies the captured column count as a Float slider value, e.g. 4 becomes 4.0f.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CurrentColumnsValue(
    private val currentColumns: Int,
) : () -> Float {
    override fun invoke(): Float = currentColumns.toFloat()
}
