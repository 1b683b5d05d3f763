/*
 * Detects the transition into browser-host mode by comparing isBrowserHost with the value stored
 * on the previous call. On a false-to-true edge it pulls focus onto the host view and the root
 * FocusRequester, then sets the pending swap focus recovery flag that recoverSwapFocus consumes to
 * refocus the active section.
 */
package com.calnovik.launcher.ui.home

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun updateBrowserHostFocus(
    isBrowserHost: Boolean,
    wasBrowserHost: MutableState<Boolean>,
    hostView: View,
    rootFocusRequester: FocusRequester,
    pendingSwapFocusRecovery: MutableState<Boolean>
) {
    val becameBrowserHost = !HomeScreenRuntimeHost.getWasBrowserHost(wasBrowserHost) && isBrowserHost
    if (becameBrowserHost) {
        // Pull focus back onto the host view and the root focus requester.
        runCatching {
            hostView.isFocusable = true
            hostView.isFocusableInTouchMode = true
            hostView.requestFocus()
            hostView.requestFocusFromTouch()
        }
        // Kept in its own runCatching so a failure on the view cannot skip the Compose focus
        // request.
        runCatching {
            rootFocusRequester.requestFocus()
        }
        HomeScreenRuntimeHost.setPendingSwapFocusRecovery(pendingSwapFocusRecovery, true)
    }
    // Stored on every call, so a value that stays true does not fire the edge again.
    HomeScreenRuntimeHost.setWasBrowserHost(wasBrowserHost, isBrowserHost)
}
