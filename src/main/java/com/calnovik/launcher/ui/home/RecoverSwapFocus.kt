/*
 * Consumes a pending swap focus recovery request by bumping the focus signal of whichever home
 * section is active. Each signal is an int counter, and incrementing it changes its value so that
 * observers of that state can react. updateBrowserHostFocus sets the pending flag, and this
 * function clears it once it has been handled. While an overlay is active the flag is left set, so
 * a later call made without an overlay does the recovery.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

fun recoverSwapFocus(
    overlayActive: Boolean,
    pendingSwapFocusRecovery: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    retroFocusSignal: MutableIntState,
    activeAppCategoryId: MutableState<String?>,
    appsCategoryFocusSignal: MutableIntState,
    appsBrowserFocusSignal: MutableIntState
) {
    // Returns early when no request is pending, or when an overlay is up, in which case the flag
    // stays set for a later call.
    if (!HomeScreenRuntimeHost.getPendingSwapFocusRecovery(pendingSwapFocusRecovery) || overlayActive) return

    when (HomeScreenRuntimeHost.getActiveSection(activeSection)) {
        HomePrimarySection.RetroAchievements -> HomeScreenRuntimeHost.setRetroFocusSignal(retroFocusSignal, HomeScreenRuntimeHost.getRetroFocusSignal(retroFocusSignal) + 1)
        HomePrimarySection.Apps -> {
            // A null category id sends focus to the category list, not the browser; for example,
            // with a null id a category signal of 3 becomes 4.
            if (HomeScreenRuntimeHost.getActiveAppCategoryId(activeAppCategoryId) == null) {
                HomeScreenRuntimeHost.setAppsCategoryFocusSignal(appsCategoryFocusSignal, HomeScreenRuntimeHost.getAppsCategoryFocusSignal(appsCategoryFocusSignal) + 1)
            } else {
                HomeScreenRuntimeHost.setAppsBrowserFocusSignal(appsBrowserFocusSignal, HomeScreenRuntimeHost.getAppsBrowserFocusSignal(appsBrowserFocusSignal) + 1)
            }
        }
        else -> {}
    }
    // Cleared even for sections without a signal (the else branch), so a request is consumed on
    // the first call made without an overlay.
    HomeScreenRuntimeHost.setPendingSwapFocusRecovery(pendingSwapFocusRecovery, false)
}
