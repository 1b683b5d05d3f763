/*
 * Forwards a focus request for the active home section to HomeScreenRuntimeHost, but only when a
 * caller-supplied flag allows it.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

/**
 * Receives the state holders themselves rather than their current values, along with all seven
 * focus signals, and hands them all on unchanged.
 */
internal fun requestSectionFocusIfAllowed(
    canRequestSectionFocus: Boolean,
    activeSection: MutableState<HomePrimarySection>,
    quickAccessFocusSignal: MutableIntState,
    activeAppCategoryId: MutableState<String?>,
    appsCategoryFocusSignal: MutableIntState,
    appsBrowserFocusSignal: MutableIntState,
    activeRomCategoryId: MutableState<String?>,
    romCategoryFocusSignal: MutableIntState,
    romBrowserFocusSignal: MutableIntState,
    retroFocusSignal: MutableIntState,
    friendsFocusSignal: MutableIntState
) {
    // Returns early when focus is not allowed, so the host call only ever receives true for
    // canRequestSectionFocus, even though the flag is still passed along.
    if (!canRequestSectionFocus) return
    HomeScreenRuntimeHost.requestActiveSectionFocus(
        canRequestSectionFocus = canRequestSectionFocus,
        activeSection = activeSection,
        quickAccessFocusSignal = quickAccessFocusSignal,
        activeAppCategoryId = activeAppCategoryId,
        appsCategoryFocusSignal = appsCategoryFocusSignal,
        appsBrowserFocusSignal = appsBrowserFocusSignal,
        activeRomCategoryId = activeRomCategoryId,
        romCategoryFocusSignal = romCategoryFocusSignal,
        romBrowserFocusSignal = romBrowserFocusSignal,
        retroFocusSignal = retroFocusSignal,
        friendsFocusSignal = friendsFocusSignal
    )
}
