/*
 * Raises the compact row count by one, capped at 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseCompactRows(
    private val compactRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (compactRows + 1).coerceAtMost(6)
        // At 6 the cap returns 6, so nothing is reported.
        if (next != compactRows) {
            callbacks.onSetRomBrowserCompactRows(next)
        }
    }
}
