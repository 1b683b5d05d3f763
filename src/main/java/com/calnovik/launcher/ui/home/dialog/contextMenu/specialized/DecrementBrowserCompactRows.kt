/*
 * Lowers the compact row count by one with a floor of 2. At 2 the result stays 2, so
 * onSetBrowserCompactRows is not called.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtLeast

internal class DecrementBrowserCompactRows(
    private val compactRows: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextRows = (compactRows - 1).coerceAtLeast(2)
        if (nextRows != compactRows) {
            callbacks.onSetBrowserCompactRows(nextRows)
        }
    }
}
