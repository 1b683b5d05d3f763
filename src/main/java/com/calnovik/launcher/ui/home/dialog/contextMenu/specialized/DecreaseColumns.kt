/*
 * Menu action that lowers the quick-access column count by one, never below 2, and only when the
 * count changes reports the new count and then fires the focus signal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecreaseColumns(
    private val currentColumns: Int,
    private val onSetQuickAccessColumns: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // From 3 this gives 2, and from 2 it stays at 2.
        val next = (currentColumns - 1).coerceAtLeast(2)
        // At the floor nothing changes, so neither callback runs.
        if (next != currentColumns) {
            onSetQuickAccessColumns(next)
            bumpQuickAccessFocusSignal()
        }
    }
}
