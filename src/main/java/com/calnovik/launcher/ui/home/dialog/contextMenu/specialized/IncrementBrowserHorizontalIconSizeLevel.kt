/*
 * Raises the horizontal icon size level by one with a cap of 3. It calls
 * onSetBrowserHorizontalIconSizeLevel only on a change, so 2 gives 3 and 3 gives no call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.ranges.coerceAtMost

internal class IncrementBrowserHorizontalIconSizeLevel(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: AppMenuHostCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextLevel = (horizontalIconSizeLevel + 1).coerceAtMost(3)
        if (nextLevel != horizontalIconSizeLevel) {
            callbacks.onSetBrowserHorizontalIconSizeLevel(nextLevel)
        }
    }
}
