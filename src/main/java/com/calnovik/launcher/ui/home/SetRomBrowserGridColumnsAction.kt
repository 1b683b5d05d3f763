/*
 * Hands a grid column count straight to the shared callback; once that returns, the ROM browser
 * focus counter is read and written back one higher, e.g. 2 to 3.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class SetRomBrowserGridColumnsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        callbacks.onSetRomBrowserGridColumns.invoke(value)
        val next = HomeScreenRuntimeHost.readRomBrowserFocusSignal(romBrowserFocusSignal) + 1
        HomeScreenRuntimeHost.writeRomBrowserFocusSignal(romBrowserFocusSignal, next)
    }
}
