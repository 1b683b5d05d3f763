/*
 * Stores a requested horizontal icon size level as pending state, then advances the apps-browser
 * focus signal by one; no range check on the level happens here.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AppsBrowserHorizontalIconSizeCallback(
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int>,
    private val appsBrowserFocusSignal: MutableIntState
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        setPendingAppBrowserHorizontalIconSizeLevel(pendingAppBrowserHorizontalIconSizeLevel, level)
        // The same counter bump that the other apps-browser setting callbacks perform.
        setAppsBrowserFocusSignal(appsBrowserFocusSignal, getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
    }
}
