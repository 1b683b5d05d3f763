package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.increaseQuickAccessDensity]  */
class IncreaseQuickAccessDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * The display flag is captured once; create a new instance if the target display can change.
     */
    override fun invoke() {
        browserViewModel.increaseQuickAccessDensity(isOnExternalDisplay)
    }
}
