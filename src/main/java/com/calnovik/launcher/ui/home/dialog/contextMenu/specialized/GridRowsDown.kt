/*
 * Lowers a captured row count by one, never below 1.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsDown(
    private val gridRows: Int,
    private val onSetCategoryGridRows: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If the count is already 1, next stays 1 and the callback is skipped.
        val next = (gridRows - 1).coerceAtLeast(1)
        if (next != gridRows) onSetCategoryGridRows(next)
    }
}
