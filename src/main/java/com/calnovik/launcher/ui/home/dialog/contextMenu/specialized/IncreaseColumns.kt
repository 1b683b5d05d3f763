/*
 * Menu action that raises the quick-access column count by one, never above 6, and only when the
 * count changes reports the new count and then fires the focus signal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseColumns(
    private val currentColumns: Int,
    private val onSetQuickAccessColumns: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // From 5 this gives 6, and from 6 it stays at 6.
        val next = (currentColumns + 1).coerceAtMost(6)
        // At the ceiling nothing changes, so neither callback runs.
        if (next != currentColumns) {
            onSetQuickAccessColumns(next)
            bumpQuickAccessFocusSignal()
        }
    }
}
