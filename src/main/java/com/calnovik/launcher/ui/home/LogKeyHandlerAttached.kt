/*
 * Writes a debug log line when the root key handler attaches, with a separate tag when isThorMode
 * is set so the two modes can be filtered apart.
 */
package com.calnovik.launcher.ui.home

import android.util.Log

import com.calnovik.launcher.ui.home.shared.HomeSharedState

fun logKeyHandlerAttached(state: HomeSharedState, overlayActive: Boolean) {
    Log.d(
        if (state.isThorMode) "HomeScreenKeyThor" else "HomeScreenKey",
        "Key handler ATTACHED on root, isThorMode=${state.isThorMode} overlayActive=$overlayActive",
    )
}
