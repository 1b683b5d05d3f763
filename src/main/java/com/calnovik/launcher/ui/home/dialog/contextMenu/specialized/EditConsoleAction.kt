/*
 * Opens console editing by passing only the focused console's id, not the whole tab state, to
 * onEditConsole.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class EditConsoleAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onEditConsole(focusedConsole.id)
    }
}
