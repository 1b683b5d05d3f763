/*
 * Lowers the grid column count by one, never below 2, and calls onSetBrowserGridColumns only when
 * the value changes. For example, 3 gives 2, and 2 gives no call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtLeast

internal class DecrementBrowserGridColumns(
    private val gridColumns: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextColumns = (gridColumns - 1).coerceAtLeast(2)
        if (nextColumns != gridColumns) {
            callbacks.onSetBrowserGridColumns(nextColumns)
        }
    }
}
