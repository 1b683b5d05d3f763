/*
 * Adapts BrowserViewModel.setRomArtworkAlignment to a two-argument function value, passing the
 * string and the possibly null alignment through unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.RomArtworkAlignment

private class BrowserSetRomArtworkAlignment(
    private val browserViewModel: BrowserViewModel
) : Function2<String, RomArtworkAlignment?, Unit> {
    override fun invoke(p0: String, p1: RomArtworkAlignment?) {
        browserViewModel.setRomArtworkAlignment(p0, p1)
    }
}
