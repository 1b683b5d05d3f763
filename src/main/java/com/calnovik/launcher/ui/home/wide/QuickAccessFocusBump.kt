/*
 * Increments the quick-access focus signal by one on each call by reading the current value
 * through the host getter and passing the sum to the host setter. For example, a signal of 7
 * becomes 8.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getQuickAccessFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessFocusSignal
import androidx.compose.runtime.MutableIntState

internal class QuickAccessFocusBump(
    private val quickAccessFocusSignal: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        setQuickAccessFocusSignal(quickAccessFocusSignal, getQuickAccessFocusSignal(quickAccessFocusSignal) + 1)
    }
}
