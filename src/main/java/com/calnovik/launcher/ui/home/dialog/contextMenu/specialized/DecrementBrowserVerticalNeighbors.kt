/*
 * Lowers the vertical neighbor count by one with a floor of 1. It calls
 * onSetBrowserVerticalNeighbors only when the result differs, so 2 becomes 1 and 1 makes no call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtLeast

internal class DecrementBrowserVerticalNeighbors(
    private val verticalNeighbors: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextNeighbors = (verticalNeighbors - 1).coerceAtLeast(1)
        if (nextNeighbors != verticalNeighbors) {
            callbacks.onSetBrowserVerticalNeighbors(nextNeighbors)
        }
    }
}
