/*
 * Raises a captured row count by one, capped at 6; at 6 the value does not change and no callback
 * fires.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsUp(
    private val gridRows: Int,
    private val onSetCategoryGridRows: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val next = (gridRows + 1).coerceAtMost(6)
        if (next != gridRows) onSetCategoryGridRows(next)
    }
}
