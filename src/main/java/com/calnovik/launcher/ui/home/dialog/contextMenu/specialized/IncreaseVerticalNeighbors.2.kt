package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseVerticalNeighbors(
    private val verticalNeighbors: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Steps up one neighbor, capped at 3; no callback once at 3.
        val next = (verticalNeighbors + 1).coerceAtMost(3)
        if (next != verticalNeighbors) {
            callbacks.onSetRomBrowserVerticalNeighbors(next)
        }
    }
}
