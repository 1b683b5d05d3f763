/*
 * Raises the grid row count by one with a cap of 6, and calls onSetBrowserGridRows only when that
 * changes the value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtMost

internal class IncrementBrowserGridRows(
    private val gridRows: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextRows = (gridRows + 1).coerceAtMost(6)
        if (nextRows != gridRows) {
            callbacks.onSetBrowserGridRows(nextRows)
        }
    }
}
