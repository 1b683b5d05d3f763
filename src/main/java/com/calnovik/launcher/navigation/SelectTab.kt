/*
 * Function object that forwards a tab id to the browser view model's selectTab.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SelectTab(
    private val viewModel: BrowserViewModel,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        viewModel.selectTab(tabId)
    }
}
