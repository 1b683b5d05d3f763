/*
 * Turns BrowserViewModel.decreaseDensity into a plain () -> Unit callback, with the display flag
 * captured once at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class DecreaseDensity(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : () -> Unit {
    override fun invoke() {
        browserViewModel.decreaseDensity(isOnExternalDisplay)
    }
}
