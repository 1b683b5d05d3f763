/*
 * Stores the display's current host status on every call, so the focus grab fires only when
 * browser hosting changes from false to true.
 */
package com.calnovik.launcher.ui.home.wide

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getWasBrowserHost
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setPendingSwapFocusRecovery
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setWasBrowserHost

// Reclaims focus when this display has just become the browser host
internal suspend fun focusRecovery(
    isBrowserHostDisplay: Boolean,
    wasBrowserHost: MutableState<Boolean>,
    hostView: View,
    rootFocusRequester: FocusRequester,
    pendingSwapFocusRecovery: MutableState<Boolean>
) {
    if (!getWasBrowserHost(wasBrowserHost) && isBrowserHostDisplay) {
        // Each runCatching swallows its own failure, so an exception from the View calls still
        // lets the Compose FocusRequester run; inside this block a throw skips the remaining
        // calls.
        runCatching {
            hostView.isFocusable = true
            hostView.isFocusableInTouchMode = true
            hostView.requestFocus()
            hostView.requestFocusFromTouch()
        }
        runCatching {
            rootFocusRequester.requestFocus()
        }
        // Set only on that transition and left untouched otherwise.
        setPendingSwapFocusRecovery(pendingSwapFocusRecovery, true)
    }
    // Written on every call, including when hosting is lost, so a later regain counts as a new
    // transition.
    setWasBrowserHost(wasBrowserHost, isBrowserHostDisplay)
}
