/*
 * Exposes HomeSharedCallbacks.onShowDiscordOverlay as a plain no-argument function value,
 * delegating each call unchanged.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDiscordOverlayAction(
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
