/*
 * Forwards a BrowserListLayout choice to setAppBrowserListLayout, pairing it with the
 * isOnExternalDisplay flag given at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserViewModel

/**
 * The flag cannot be changed later, so the other display setting needs a second instance.
 */
private class AppBrowserListLayoutCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (BrowserListLayout) -> Unit {
    override fun invoke(layout: BrowserListLayout) {
        browserViewModel.setAppBrowserListLayout(layout, isOnExternalDisplay)
    }
}
