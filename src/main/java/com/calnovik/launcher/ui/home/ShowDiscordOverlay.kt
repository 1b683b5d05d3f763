/*
 * Adapts HomeSharedCallbacks.onShowDiscordOverlay into a standalone () -> Unit that calls it on
 * each invoke.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class ShowDiscordOverlay(
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
