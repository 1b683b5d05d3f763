package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.increaseDensity]  */
class IncreaseDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * Uses the display flag fixed at construction; a screen change is not reflected by this
     * instance.
     */
    override fun invoke() {
        browserViewModel.increaseDensity(isOnExternalDisplay)
    }
}
