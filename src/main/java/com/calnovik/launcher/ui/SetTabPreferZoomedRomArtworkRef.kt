/*
 * Adapts a BrowserViewModel to a (String, Boolean) -> Unit value that passes the tab name and the
 * flag to setTabPreferZoomedRomArtwork.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.BrowserViewModel

private class SetTabPreferZoomedRomArtworkRef(private val receiver: BrowserViewModel) : (String, Boolean) -> Unit {
    override fun invoke(tab: String, enabled: Boolean) {
        receiver.setTabPreferZoomedRomArtwork(tab, enabled)
    }
}
