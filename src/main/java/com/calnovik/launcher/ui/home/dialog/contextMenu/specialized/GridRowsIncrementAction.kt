/*
 * Adds one grid row, capped at 6; at 6 the cap leaves the value unchanged, so no callback fires.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class GridRowsIncrementAction(
    private val gridRows: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        val newRows = (gridRows + 1).coerceAtMost(6)
        if (newRows != gridRows) {
            callbacks.onSetRomBrowserGridRows(newRows)
        }
    }
}
