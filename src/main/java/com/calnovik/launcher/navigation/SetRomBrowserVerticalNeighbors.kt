/*
 * Adapts setRomBrowserVerticalNeighbors to an (Int) -> Unit callback; callers pass only the
 * neighbor count, and the display flag stays fixed per instance.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomBrowserVerticalNeighbors(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(neighbors: Int) {
        browserViewModel.setRomBrowserVerticalNeighbors(neighbors, isOnExternalDisplay)
    }
}
