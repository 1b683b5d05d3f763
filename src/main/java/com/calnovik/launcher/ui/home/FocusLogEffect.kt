/*
 * Writes one debug log line under the HomeScreenFocus tag. It lists the blur and overlay flags,
 * raw and effective window focus, the treat-as-focused flag, resume state, display id and mode,
 * and changes no state.
 */
package com.calnovik.launcher.ui.home

import android.util.Log

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal fun focusLogEffect(
    blurVisible: Boolean,
    overlayActive: Boolean,
    sharedState: HomeSharedState,
    effectiveWindowFocus: Boolean,
    treatWindowFocusAsTrue: Boolean,
    homeDisplayId: Int,
    isResumed: MutableState<Boolean>
) {
    Log.d(
        "HomeScreenFocus",
        "blurVisible=$blurVisible overlayActive=$overlayActive " +
            "windowFocus=${sharedState.windowHasFocus} " +
            "effectiveWindowFocus=$effectiveWindowFocus " +
            "treatFocus=$treatWindowFocusAsTrue " +
            "isResumed=${readIsResumed(isResumed)} " +
            "displayId=$homeDisplayId isThorMode=${sharedState.isThorMode}"
    )
}
