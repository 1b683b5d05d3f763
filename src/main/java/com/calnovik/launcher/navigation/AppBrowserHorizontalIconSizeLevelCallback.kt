/*
 * Hands an icon size level to setAppBrowserHorizontalIconSizeLevel, and the isOnExternalDisplay
 * argument is the same on every call because it is a constructor value.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserHorizontalIconSizeLevelCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        browserViewModel.setAppBrowserHorizontalIconSizeLevel(level, isOnExternalDisplay)
    }
}
