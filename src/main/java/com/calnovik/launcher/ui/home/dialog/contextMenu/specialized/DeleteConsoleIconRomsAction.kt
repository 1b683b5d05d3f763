/*
 * When clicked, it passes the focused console and the Icon slot to onDeleteConsoleRomsMedia, which
 * clears the console's ROM icon images.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class DeleteConsoleIconRomsAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDeleteConsoleRomsMedia(focusedConsole, ManagedMediaSlot.Icon)
    }
}
