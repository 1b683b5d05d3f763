/*
 * Formats a slider label that ignores the slider position and shows the captured row count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CurrentRowsLabel(
    private val currentRows: Int,
) : (Float) -> String {
    override fun invoke(p1: Float): String = currentRows.toString()
}
