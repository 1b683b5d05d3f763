/*
 * Applies a BrowserLayoutMode to the ROM browser through setRomBrowserLayoutMode, using the
 * display flag captured at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserViewModel

private class RomBrowserLayoutModeCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (BrowserLayoutMode) -> Unit {
    /**
     * This mirrors the app-browser layout callback but targets the view model's Rom setter.
     */
    override fun invoke(mode: BrowserLayoutMode) {
        browserViewModel.setRomBrowserLayoutMode(mode, isOnExternalDisplay)
    }
}
