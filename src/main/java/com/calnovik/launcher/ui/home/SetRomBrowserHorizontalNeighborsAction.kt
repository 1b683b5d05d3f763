/*
 * Sets the horizontal-neighbor count through the shared callback, then raises the ROM browser
 * focus counter by one; if the callback throws, the counter keeps its old value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SetRomBrowserHorizontalNeighborsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callbacks.onSetRomBrowserHorizontalNeighbors.invoke(value)
        val next = HomeScreenRuntimeHost.readRomBrowserFocusSignal(romBrowserFocusSignal) + 1
        HomeScreenRuntimeHost.writeRomBrowserFocusSignal(romBrowserFocusSignal, next)
    }
}
