/*
 * Stores any requested horizontal icon size level, unchecked, as the pending app browser value,
 * then increments the focus signal so observers of that counter react.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PendingHorizontalIconSizeChanged(
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int?>,
    private val appsBrowserFocusSignal: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        pendingAppBrowserHorizontalIconSizeLevel.value = level
        appsBrowserFocusSignal.intValue++
    }
}
