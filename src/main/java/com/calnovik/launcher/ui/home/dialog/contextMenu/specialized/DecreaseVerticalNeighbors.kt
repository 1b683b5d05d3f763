/*
 * Reduces the vertical neighbor count by one, stopping at 1.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecreaseVerticalNeighbors(
    private val verticalNeighbors: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (verticalNeighbors - 1).coerceAtLeast(1)
        // The callback runs only when the count actually drops, for example from 3 to 2.
        if (next != verticalNeighbors) {
            callbacks.onSetRomBrowserVerticalNeighbors(next)
        }
    }
}
