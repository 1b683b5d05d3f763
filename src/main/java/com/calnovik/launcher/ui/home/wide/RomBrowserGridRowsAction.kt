package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Forwards ROM browser grid rows to the callbacks and bumps the browser focus signal.
 */
internal class RomBrowserGridRowsAction(
    private val callbacks: HomeSharedCallbacks,
    private val romBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    /**
     * The callback runs first, so observers of the browser focus signal see the rows already
     * applied.
     */
    override fun invoke(firstChildId: Int) {
        callbacks.onSetRomBrowserGridRows(firstChildId)
        // Incrementing yields a fresh value on every call, including repeats of the same first
        // child id.
        romBrowserFocusSignal.intValue = romBrowserFocusSignal.intValue + 1
    }
}
