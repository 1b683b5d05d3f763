/*
 * Takes no argument: asks the callbacks to raise density, then increments the apps browser focus
 * counter.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class IncreaseDensityFocusAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        callbacks.onIncreaseDensity()
        // The counter's new value always differs from its old one.
        appsBrowserFocusSignal.intValue = appsBrowserFocusSignal.intValue + 1
    }
}
