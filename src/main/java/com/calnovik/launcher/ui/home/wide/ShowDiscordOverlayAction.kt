/*
 * Passes each invocation unchanged to the overlay callback in callbacks and keeps no state of its
 * own.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDiscordOverlayAction(
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
