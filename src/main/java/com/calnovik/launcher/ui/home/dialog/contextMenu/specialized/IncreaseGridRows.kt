/*
 * Raises the row count by one up to 6; at 6 nothing is sent, while from 5 it sends 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseGridRows(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (gridRows + 1).coerceAtMost(6)
        if (next != gridRows) {
            callbacks.onSetCategoryGridRows(next)
        }
    }
}
