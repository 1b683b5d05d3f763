/*
 * Stores any requested grid column count, unchecked, as the pending app browser value, then
 * increments the focus signal so observers of that counter react.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PendingGridColumnsChanged(
    private val pendingAppBrowserGridColumns: MutableState<Int?>,
    private val appsBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        pendingAppBrowserGridColumns.value = columns
        appsBrowserFocusSignal.intValue++
    }
}
