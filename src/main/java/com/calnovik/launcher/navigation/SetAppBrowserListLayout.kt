/*
 * Applies a chosen app browser list layout through the browser view model, always passing the
 * external-display flag fixed at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserViewModel

internal class SetAppBrowserListLayout(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (BrowserListLayout) -> Unit {
    override fun invoke(layout: BrowserListLayout) {
        browserViewModel.setAppBrowserListLayout(layout, isOnExternalDisplay)
    }
}
