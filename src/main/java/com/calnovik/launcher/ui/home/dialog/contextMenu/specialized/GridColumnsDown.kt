/*
 * Decrements a captured column count by one with a floor of 2.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridColumnsDown(
    private val gridColumns: Int,
    private val onSetCategoryGridColumns: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If the count is already 2, next stays 2 and no callback is made.
        val next = (gridColumns - 1).coerceAtLeast(2)
        if (next != gridColumns) onSetCategoryGridColumns(next)
    }
}
