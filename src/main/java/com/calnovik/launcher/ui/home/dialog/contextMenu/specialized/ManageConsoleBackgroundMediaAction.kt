/*
 * Used as a menu click handler, it forwards the focused console and the Background slot to
 * onManageConsoleMedia for that console's own background.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class ManageConsoleBackgroundMediaAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageConsoleMedia(focusedConsole, ManagedMediaSlot.Background)
    }
}
