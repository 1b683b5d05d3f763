/*
 * Sends an icon size level to setAppBrowserXmbIconSizeLevel, with isOnExternalDisplay fixed for
 * the lifetime of the callback object.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserXmbIconSizeLevelCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        browserViewModel.setAppBrowserXmbIconSizeLevel(level, isOnExternalDisplay)
    }
}
