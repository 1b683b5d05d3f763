package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Steps the neighbor count up by one, stopping at a ceiling of 3.
 */
class IncreaseVerticalNeighbors(private val verticalNeighbors: Int, private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() {
        val next = (verticalNeighbors + 1).coerceAtMost(3)
        // At the ceiling next equals the current value, so no callback fires.
        if (next != verticalNeighbors) callbacks.onSetBrowserVerticalNeighbors(next)
    }
}
