/*
 * Turns the receiver's refreshConsoleTabMetadata into a (String) -> Unit value, passing the tab id
 * through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class RefreshConsoleTabMetadataCallback(
    private val receiver: BrowserViewModel
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        receiver.refreshConsoleTabMetadata(tabId)
    }
}
