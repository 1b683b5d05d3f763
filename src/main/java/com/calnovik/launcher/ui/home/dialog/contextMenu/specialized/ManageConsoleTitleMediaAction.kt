/*
 * When clicked, it forwards the focused console and the Title slot to onManageConsoleMedia to
 * manage the console's own title.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class ManageConsoleTitleMediaAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageConsoleMedia(focusedConsole, ManagedMediaSlot.Title)
    }
}
