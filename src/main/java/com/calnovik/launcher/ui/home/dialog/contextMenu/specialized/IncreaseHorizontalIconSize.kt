/*
 * Steps the horizontal icon size level up by one, with 3 as the ceiling.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncreaseHorizontalIconSize(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (horizontalIconSizeLevel + 1).coerceAtMost(3)
        // From 2 it reports 3, and from 3 it reports nothing.
        if (next != horizontalIconSizeLevel) {
            callbacks.onSetRomBrowserHorizontalIconSizeLevel(next)
        }
    }
}
