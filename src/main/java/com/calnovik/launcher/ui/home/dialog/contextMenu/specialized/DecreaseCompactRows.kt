/*
 * Lowers the compact row count by one, never below 2.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecreaseCompactRows(
    private val compactRows: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (compactRows - 1).coerceAtLeast(2)
        // At 2 the clamp keeps 2, so no callback fires.
        if (next != compactRows) {
            callbacks.onSetRomBrowserCompactRows(next)
        }
    }
}
