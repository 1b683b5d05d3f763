/*
 * Forwards a display-mode integer unchanged to the shared callbacks' onSetThorDisplayMode, with no
 * range check or local state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenWideSetThorDisplayMode(
    private val callbacks: HomeSharedCallbacks,
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        callbacks.onSetThorDisplayMode(mode)
    }
}
