/*
 * Raises the compact row count by one with a cap of 6. It calls onSetBrowserCompactRows only on a
 * change, so 5 gives 6 and 6 gives no call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtMost

internal class IncrementBrowserCompactRows(
    private val compactRows: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextRows = (compactRows + 1).coerceAtMost(6)
        if (nextRows != compactRows) {
            callbacks.onSetBrowserCompactRows(nextRows)
        }
    }
}
