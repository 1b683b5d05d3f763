/*
 * Passes a package name and whether to hide it straight through to the browser view model's
 * setAppHidden.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppHiddenCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(packageName: String, hide: Boolean) {
        browserViewModel.setAppHidden(packageName, hide)
    }
}
