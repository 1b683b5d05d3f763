/*
 * Lowers the quick-access row count by one, never below 1, and signals focus only when the value
 * changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class RowsDecrease(
    private val currentRows: Int,
    private val onSetQuickAccessRows: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // From 3 this gives 2, while from 1 the count stays at 1.
        val rows = (currentRows - 1).coerceAtLeast(1)
        // When the count is already 1, neither callback runs. The row update always comes before
        // the focus bump.
        if (rows != currentRows) {
            onSetQuickAccessRows(rows)
            bumpQuickAccessFocusSignal()
        }
    }
}
