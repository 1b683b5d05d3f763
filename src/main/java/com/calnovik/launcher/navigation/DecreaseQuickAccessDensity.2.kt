package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.decreaseQuickAccessDensity]  */
class DecreaseQuickAccessDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * Sends the construction-time display flag, so each instance always adjusts the same display's
     * quick-access density.
     */
    override fun invoke() {
        browserViewModel.decreaseQuickAccessDensity(isOnExternalDisplay)
    }
}
