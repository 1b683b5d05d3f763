/*
 * Adapts the onAddConsole callback into a no-argument function for menu clicks.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class AddConsoleAction(
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onAddConsole()
    }
}
