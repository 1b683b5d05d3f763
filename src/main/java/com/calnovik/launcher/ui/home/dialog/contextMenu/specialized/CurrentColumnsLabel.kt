/*
 * Formats a slider label that ignores the slider position and shows the captured column count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class CurrentColumnsLabel(
    private val currentColumns: Int,
) : (Float) -> String {
    override fun invoke(p1: Float): String = currentColumns.toString()
}
