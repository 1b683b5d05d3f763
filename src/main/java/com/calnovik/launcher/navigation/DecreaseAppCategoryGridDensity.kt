/*
 * Turns a grid-density decrease into a no-argument function, with the display flag bound once at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.decreaseAppCategoryGridDensity]  */
class DecreaseAppCategoryGridDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * The stored flag never changes, so every call targets the same display.
     */
    override fun invoke() {
        browserViewModel.decreaseAppCategoryGridDensity(isOnExternalDisplay)
    }
}
