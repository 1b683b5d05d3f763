/*
 * Passes the given child id to onSetRomBrowserCompactRows, then adds one to romBrowserFocusSignal.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RomBrowserCompactRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(firstChildId: Int) {
        callbacks.onSetRomBrowserCompactRows(firstChildId)
        // Incrementing changes the value on every call, so observers see even a repeated id.
        romBrowserFocusSignal.intValue = romBrowserFocusSignal.intValue + 1
    }
}
