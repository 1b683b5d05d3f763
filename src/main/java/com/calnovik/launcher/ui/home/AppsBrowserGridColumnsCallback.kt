/*
 * Saves a requested grid column count into pending state and then bumps the apps-browser focus
 * counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserGridColumnsCallback(
    private val pendingAppBrowserGridColumns: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        setPendingAppBrowserGridColumns(pendingAppBrowserGridColumns, columns)
        // The counter is read and written back plus one, so each call produces a distinct value.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
