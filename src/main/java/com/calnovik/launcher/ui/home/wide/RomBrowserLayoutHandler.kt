/*
 * Forwards a ROM browser layout change to the shared callbacks as a two-argument function object.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomBrowserLayoutHandler(
    private val callbacks: HomeSharedCallbacks
) : (BrowserLayoutMode, BrowserListLayout?) -> Unit {
    override fun invoke(mode: BrowserLayoutMode, layout: BrowserListLayout?) {
        callbacks.onUpdateRomBrowserLayoutMode(mode)
        // The mode is always sent; a null list layout leaves the list layout callback uncalled.
        if (layout != null) {
            callbacks.onUpdateRomBrowserListLayout(layout)
        }
    }
}
