/*
 * Shows the XMB nav bar for a configured time and then hides it, suspending the caller in between.
 * It does nothing unless the show signal is positive, so a signal of zero or below leaves
 * visibility untouched.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun showXmbNavBarBriefly(
    xmbNavBarShowSignal: MutableIntState,
    xmbNavBarVisible: MutableState<Boolean>,
    xmbNavBarVisibleDurationMs: MutableState<Long>
) {
    if (HomeScreenRuntimeHost.getXmbNavBarShowSignal(xmbNavBarShowSignal) <= 0) return
    HomeScreenRuntimeHost.setXmbNavBarVisible(xmbNavBarVisible, true)
    // The duration is read at this point; if the coroutine is cancelled during the delay, the hide
    // below does not run.
    delay(HomeScreenRuntimeHost.getXmbNavBarVisibleDurationMs(xmbNavBarVisibleDurationMs))
    HomeScreenRuntimeHost.setXmbNavBarVisible(xmbNavBarVisible, false)
}
