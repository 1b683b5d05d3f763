/*
 * When clicked, it forwards the focused console and the Icon slot to onManageConsoleMedia to
 * manage the console's own icon.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class ManageConsoleIconMediaAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageConsoleMedia(focusedConsole, ManagedMediaSlot.Icon)
    }
}
