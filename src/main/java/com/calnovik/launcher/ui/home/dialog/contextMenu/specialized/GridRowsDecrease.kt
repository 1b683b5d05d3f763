/*
 * Lowers the grid row count by one, never below 1, and reports only a real change.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsDecrease(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val decreased = (gridRows - 1).coerceAtLeast(1)
        // At 1 row the result equals gridRows, so no callback fires.
        if (decreased != gridRows) callbacks.onSetRomBrowserGridRows(decreased)
    }
}
