/*
 * Lowers the home density through the shared callbacks, then raises the apps-browser focus signal
 * by one so its value changes on each call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class DecreaseDensityAction(
    private val callbacks: HomeSharedCallbacks,
    private val appsBrowserFocusSignal: MutableIntState
) : () -> kotlin.Unit {
    override fun invoke() {
        callbacks.onDecreaseDensity()
        // The current value is read and written back plus one, e.g. 7 becomes 8.
        writeAppsBrowserFocusSignal(
            appsBrowserFocusSignal = appsBrowserFocusSignal,
            value = readAppsBrowserFocusSignal(appsBrowserFocusSignal = appsBrowserFocusSignal) + 1
        )
    }
}
