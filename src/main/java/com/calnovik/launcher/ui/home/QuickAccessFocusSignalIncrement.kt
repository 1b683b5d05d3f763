/*
 * Function object that raises the quick access focus signal by one on each call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

internal class QuickAccessFocusSignalIncrement(
    private val quickAccessFocusSignal: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Reads the current value through HomeScreenRuntimeHost and writes it back plus one, so a
        // signal of 3 becomes 4.
        HomeScreenRuntimeHost.setQuickAccessFocusSignal(
            quickAccessFocusSignal,
            HomeScreenRuntimeHost.getQuickAccessFocusSignal(quickAccessFocusSignal) + 1
        )
    }
}
