/*
 * Adapts the shared callbacks' onShowDiscordOverlay into a no-argument function object and adds no
 * state or logic of its own.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenWideShowDiscordOverlay(
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowDiscordOverlay()
    }
}
