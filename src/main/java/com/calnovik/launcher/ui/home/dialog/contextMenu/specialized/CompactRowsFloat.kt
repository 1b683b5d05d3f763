/*
 * Supplies the fixed compact row count as a Float on each call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CompactRowsFloat(private val compactRows: Int) : () -> Float {
    override fun invoke(): Float = compactRows.toFloat()
}
