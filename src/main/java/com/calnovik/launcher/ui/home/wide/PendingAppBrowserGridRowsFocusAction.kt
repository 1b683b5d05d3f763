/*
 * Records a row count as pending state instead of calling any callback, then bumps the apps
 * browser focus counter.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class PendingAppBrowserGridRowsFocusAction(
    private val pendingAppBrowserGridRows: MutableState<Int?>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // After this write the nullable state holds a non-null value.
        pendingAppBrowserGridRows.value = value
        appsBrowserFocusSignal.intValue = appsBrowserFocusSignal.intValue + 1
    }
}
