/*
 * Stores any requested compact row count, unchecked, as the pending app browser value, then
 * increments the focus signal so observers of that counter react.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PendingCompactRowsChanged(
    private val pendingAppBrowserCompactRows: MutableState<Int?>,
    private val appsBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        pendingAppBrowserCompactRows.value = rows
        appsBrowserFocusSignal.intValue++
    }
}
