/*
 * Invoking this object forwards straight to the shared callbacks' Discord overlay request and adds
 * no state of its own.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

// Shows the Discord overlay.
internal class DiscordOverlayAction(
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
