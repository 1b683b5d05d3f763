/*
 * Routes an icon size level into setRomBrowserXmbIconSizeLevel, adding the isOnExternalDisplay
 * flag stored when the callback was built.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class RomBrowserXmbIconSizeLevelCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        browserViewModel.setRomBrowserXmbIconSizeLevel(level, isOnExternalDisplay)
    }
}
