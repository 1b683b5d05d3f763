/*
 * Saves a requested Xmb icon size level into pending state and then increments the apps-browser
 * focus signal.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserXmbIconSizeCallback(
    private val pendingAppBrowserXmbIconSizeLevel: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        setPendingAppBrowserXmbIconSizeLevel(pendingAppBrowserXmbIconSizeLevel, level)
        // Storing first and signalling second means the pending level is in place before the
        // counter changes.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
