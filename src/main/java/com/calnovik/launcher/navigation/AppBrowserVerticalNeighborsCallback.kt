/*
 * Passes a neighbor count to setAppBrowserVerticalNeighbors on the view model, adding the display
 * flag bound to this instance.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserVerticalNeighborsCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(neighbors: Int) {
        browserViewModel.setAppBrowserVerticalNeighbors(neighbors, isOnExternalDisplay)
    }
}
