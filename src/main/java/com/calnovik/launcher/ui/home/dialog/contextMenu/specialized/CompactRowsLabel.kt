/*
 * Returns the fixed compact row count as text and ignores the Float passed in.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CompactRowsLabel(private val compactRows: Int) : (Float) -> String {
    override fun invoke(value: Float): String = compactRows.toString()
}
