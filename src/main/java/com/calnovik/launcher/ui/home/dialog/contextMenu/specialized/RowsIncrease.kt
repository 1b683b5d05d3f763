/*
 * Raises the quick-access row count by one, never above 6, and signals focus only when the value
 * changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class RowsIncrease(
    private val currentRows: Int,
    private val onSetQuickAccessRows: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // From 3 this gives 4, while from 6 the count stays at 6, so nothing is called.
        val rows = (currentRows + 1).coerceAtMost(6)
        if (rows != currentRows) {
            onSetQuickAccessRows(rows)
            bumpQuickAccessFocusSignal()
        }
    }
}
