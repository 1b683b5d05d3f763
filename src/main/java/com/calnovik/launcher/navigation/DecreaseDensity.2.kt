package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.decreaseDensity]  */
class DecreaseDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * The display flag was captured at construction, so a later display move needs a new instance.
     */
    override fun invoke() {
        browserViewModel.decreaseDensity(isOnExternalDisplay)
    }
}
