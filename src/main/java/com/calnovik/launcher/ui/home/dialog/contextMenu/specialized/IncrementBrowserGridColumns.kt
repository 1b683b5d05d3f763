/*
 * Raises the grid column count by one up to a cap of 6. It calls onSetBrowserGridColumns only when
 * the value actually changes, so at 6 nothing happens.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtMost

internal class IncrementBrowserGridColumns(
    private val gridColumns: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextColumns = (gridColumns + 1).coerceAtMost(6)
        if (nextColumns != gridColumns) {
            callbacks.onSetBrowserGridColumns(nextColumns)
        }
    }
}
