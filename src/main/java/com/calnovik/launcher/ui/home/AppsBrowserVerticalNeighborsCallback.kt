/*
 * Records a requested vertical neighbor count as pending and advances the apps-browser focus
 * signal, the same counter the other apps-browser setting callbacks bump.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserVerticalNeighborsCallback(
    private val pendingAppBrowserVerticalNeighbors: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(neighbors: Int) {
        setPendingAppBrowserVerticalNeighbors(pendingAppBrowserVerticalNeighbors, neighbors)
        // Because this is a plain increment, repeated calls with the same count still change the
        // signal.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
