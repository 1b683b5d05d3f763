/*
 * Records a requested compact row count as pending and then bumps the apps-browser focus counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserCompactRowsCallback(
    private val pendingAppBrowserCompactRows: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        setPendingAppBrowserCompactRows(pendingAppBrowserCompactRows, rows)
        // Adding one gives a new counter value on every call, even when the row count repeats.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
