package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Forwards ROM browser XMB neighbours to the callbacks and bumps the browser focus signal.
 */
internal class RomBrowserXmbNeighborsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    /**
     * The callback runs first, so observers of the browser focus signal see the XMB neighbours
     * already applied.
     */
    override fun invoke(firstChildId: Int) {
        callbacks.onSetRomBrowserXmbNeighbors(firstChildId)
        // Incrementing gives a new value on every call, so repeats of the same id still notify.
        romBrowserFocusSignal.intValue = romBrowserFocusSignal.intValue + 1
    }
}
