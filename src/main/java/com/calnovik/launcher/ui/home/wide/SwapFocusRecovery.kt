/*
 * Completes a pending focus handoff after a swap by incrementing one of three integer signals,
 * chosen by the active section, and then clearing the pending flag. Callers can invoke it on every
 * state change, because it returns early until the flag is set and no overlay is shown.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

// Once no overlay is shown, re-requests focus for the active section after a pending swap.
fun swapFocusRecovery(
    overlayActive: Boolean,
    pendingSwapFocusRecovery: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    retroFocusSignal: MutableIntState,
    activeAppCategoryId: MutableState<String?>,
    appsCategoryFocusSignal: MutableIntState,
    appsBrowserFocusSignal: MutableIntState,
) {
    if (!pendingSwapFocusRecovery.value || overlayActive) {
        return
    }
    when (activeSection.value) {
        // Each increment gives the signal a new value, so a repeated request still counts as a
        // change.
        HomePrimarySection.RetroAchievements -> retroFocusSignal.intValue++
        HomePrimarySection.Apps ->
            if (activeAppCategoryId.value == null) {
                appsCategoryFocusSignal.intValue++
            } else {
                appsBrowserFocusSignal.intValue++
            }

        else -> {}
    }
    // The flag is cleared for every section, even those that bump no signal, so each request is
    // handled at most once.
    pendingSwapFocusRecovery.value = false
}
