/*
 * Function object that forwards a tab id to the browser view model to refresh that console tab's
 * metadata.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class RefreshConsoleTabMetadata(
    private val viewModel: BrowserViewModel,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        viewModel.refreshConsoleTabMetadata(tabId)
    }
}
