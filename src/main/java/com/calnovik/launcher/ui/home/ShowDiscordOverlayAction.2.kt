package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Forwards to the shared callback; it holds no state of its own.
 */
internal class ShowDiscordOverlayAction(
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
