/*
 * Forwards the chosen tab identifier string to selectTab on the browser view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SelectTabCallback(
    private val browserViewModel: BrowserViewModel,
) : (String) -> Unit {
    override fun invoke(tab: String) {
        browserViewModel.selectTab(tab)
    }
}
