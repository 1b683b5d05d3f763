/*
 * Toggles edit mode through the callbacks, then dismisses the context menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ToggleEditModeAction(
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleEditMode()
        callbacks.onDismiss()
    }
}
