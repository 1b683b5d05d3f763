/*
 * Requests a metadata refresh for the focused console by its tab id, then dismisses the menu, in
 * that order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class RefreshConsoleMetadataAndDismiss(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRefreshConsoleMetadata(focusedConsole.id)
        callbacks.onDismiss()
    }
}
