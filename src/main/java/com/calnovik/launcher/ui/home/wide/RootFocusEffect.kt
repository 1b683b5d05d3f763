/*
 * Pulls focus to the home screen root, but only while the window has focus and no overlay is
 * active.
 */
package com.calnovik.launcher.ui.home.wide

import android.view.View

import androidx.compose.ui.focus.FocusRequester

internal fun applyRootFocus(
    effectiveWindowFocus: Boolean,
    overlayActive: Boolean,
    hostView: View,
    rootFocusRequester: FocusRequester
) {
    if (!effectiveWindowFocus || overlayActive) {
        return
    }
    // Requesting focus on an unfocusable view fails, hence setting the flags first.
    if (!hostView.hasFocus()) {
        runCatching {
            hostView.isFocusable = true
            hostView.isFocusableInTouchMode = true
            hostView.requestFocus()
            hostView.requestFocusFromTouch()
        }
    }
    runCatching { rootFocusRequester.requestFocus() }
}
