/*
 * Lowers the horizontal icon size level by one with a floor of 1. It calls
 * onSetBrowserHorizontalIconSizeLevel only when the level changes, so starting at level 1 triggers
 * nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtLeast

internal class DecrementBrowserHorizontalIconSizeLevel(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextLevel = (horizontalIconSizeLevel - 1).coerceAtLeast(1)
        if (nextLevel != horizontalIconSizeLevel) {
            callbacks.onSetBrowserHorizontalIconSizeLevel(nextLevel)
        }
    }
}
