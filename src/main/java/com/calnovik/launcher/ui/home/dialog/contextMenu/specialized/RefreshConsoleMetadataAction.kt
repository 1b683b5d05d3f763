/*
 * Asks for the given console's metadata to be refreshed by its id, then dismisses the context
 * menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class RefreshConsoleMetadataAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val console: BrowserTabState
) : () -> Unit {
    override fun invoke() {
        callbacks.onRefreshConsoleMetadata(console.id)
        callbacks.onDismiss()
    }
}
