/*
 * Records a requested grid row count as pending, then increments the apps-browser focus signal by
 * one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserGridRowsCallback(
    private val pendingAppBrowserGridRows: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        setPendingAppBrowserGridRows(pendingAppBrowserGridRows, rows)
        // The increment runs after the pending value is stored, so the new row count is already
        // set when the signal changes.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
