package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Forwards ROM browser horizontal neighbours to the callbacks and bumps the browser focus signal.
 */
internal class RomBrowserHorizontalNeighborsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    /**
     * The callback runs before the bump, so observers of the browser focus signal see the
     * neighbours already set.
     */
    override fun invoke(firstChildId: Int) {
        callbacks.onSetRomBrowserHorizontalNeighbors(firstChildId)
        // This shares the browser focus signal with the grid and compact actions, so any of them
        // retriggers the same observers.
        romBrowserFocusSignal.intValue = romBrowserFocusSignal.intValue + 1
    }
}
