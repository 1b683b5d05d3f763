/*
 * Turns edit mode on or off, then closes the context menu, in that order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ToggleEditModeAndDismiss(
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleEditMode()
        callbacks.onDismiss()
    }
}
