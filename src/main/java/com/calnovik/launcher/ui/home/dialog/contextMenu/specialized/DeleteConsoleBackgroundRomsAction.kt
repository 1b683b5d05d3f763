/*
 * Used as a menu click handler, it asks onDeleteConsoleRomsMedia to remove the background images
 * of every ROM on the focused console.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class DeleteConsoleBackgroundRomsAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDeleteConsoleRomsMedia(focusedConsole, ManagedMediaSlot.Background)
    }
}
