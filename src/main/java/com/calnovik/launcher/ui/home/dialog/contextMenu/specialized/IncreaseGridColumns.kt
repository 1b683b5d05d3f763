/*
 * Adds one grid column, never going beyond 6, and reports the new count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseGridColumns(
    private val gridColumns: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (gridColumns + 1).coerceAtMost(6)
        // This is skipped when the count is already at 6.
        if (next != gridColumns) {
            callbacks.onSetRomBrowserGridColumns(next)
        }
    }
}
