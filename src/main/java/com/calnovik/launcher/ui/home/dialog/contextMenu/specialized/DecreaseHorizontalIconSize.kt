/*
 * Steps the horizontal icon size level down by one, with 1 as the floor.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class DecreaseHorizontalIconSize(
    private val horizontalIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        val next = (horizontalIconSizeLevel - 1).coerceAtLeast(1)
        // At level 1 the level stays 1, so the equality check skips the callback.
        if (next != horizontalIconSizeLevel) {
            callbacks.onSetRomBrowserHorizontalIconSizeLevel(next)
        }
    }
}
