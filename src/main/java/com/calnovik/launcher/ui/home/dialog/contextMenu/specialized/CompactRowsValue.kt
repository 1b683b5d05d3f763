/*
 * Supplies the captured compact row count as a Float slider position.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CompactRowsValue(
    private val compactRows: Int,
) : () -> Float {
    override fun invoke(): Float = compactRows.toFloat()
}
