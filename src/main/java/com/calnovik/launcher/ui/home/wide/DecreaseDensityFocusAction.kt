/*
 * Takes no argument: asks the callbacks to lower density, then bumps the apps browser focus
 * counter.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class DecreaseDensityFocusAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        callbacks.onDecreaseDensity()
        // Adding one changes the state on every call.
        appsBrowserFocusSignal.intValue = appsBrowserFocusSignal.intValue + 1
    }
}
