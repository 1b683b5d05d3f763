/*
 * Requests the opposite of isShortcut for tabShortcutId, then dismisses the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class ToggleRomShortcutAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val tabShortcutId: String,
    private val isShortcut: Boolean,
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleRomShortcut(tabShortcutId, !isShortcut)
        callbacks.onDismiss()
    }
}
