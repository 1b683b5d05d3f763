/*
 * Raises the home density through the shared callbacks, then increments the apps-browser focus
 * signal by one so its value changes on each call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class IncreaseDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> kotlin.Unit {
    override fun invoke() {
        callbacks.onIncreaseDensity()
        // The signal is read, then written back plus one, e.g. 2 becomes 3, after the density
        // callback has run.
        writeAppsBrowserFocusSignal(
            appsBrowserFocusSignal = appsBrowserFocusSignal,
            value = readAppsBrowserFocusSignal(appsBrowserFocusSignal = appsBrowserFocusSignal) + 1
        )
    }
}
