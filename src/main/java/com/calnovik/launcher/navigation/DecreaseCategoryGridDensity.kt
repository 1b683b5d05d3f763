/*
 * Turns a category grid-density decrease into a no-argument function, with the display flag bound
 * at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.decreaseCategoryGridDensity]  */
class DecreaseCategoryGridDensity(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : () -> Unit {

    /**
     * The stored flag never changes, so every call targets the same display.
     */
    override fun invoke() {
        browserViewModel.decreaseCategoryGridDensity(isOnExternalDisplay)
    }
}
