/*
 * Decides which focus signal to bump whenever window focus, overlay state or
 * canRequestSectionFocus changes. A pending context-menu close is handled first: on Home, or on
 * Roms or Apps with no category open, it bumps the matching list signal directly. Every other case
 * clears the flag and hands the choice to HomeScreenRuntimeHost.requestActiveSectionFocus, which
 * receives all the signals.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomePrimarySection

@Composable
internal fun HomeScreenFocusSignalEffect(
    effectiveWindowFocus: Boolean,
    overlayActive: Boolean,
    canRequestSectionFocus: Boolean,
    contextMenuJustClosed: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    quickAccessFocusSignal: MutableIntState,
    activeRomCategoryId: MutableState<String?>,
    romCategoryFocusSignal: MutableIntState,
    activeAppCategoryId: MutableState<String?>,
    appsCategoryFocusSignal: MutableIntState,
    appsBrowserFocusSignal: MutableIntState,
    romBrowserFocusSignal: MutableIntState,
    retroFocusSignal: MutableIntState,
    friendsFocusSignal: MutableIntState
) {
    // The MutableState holders, not their values, are the keys here, so the effect restarts when a
    // different holder is passed rather than when the section or category changes.
    LaunchedEffect(
        effectiveWindowFocus,
        overlayActive,
        activeSection,
        activeRomCategoryId,
        activeAppCategoryId,
        canRequestSectionFocus
    ) {
        // No focus is requested without window focus or while an overlay shows;
        // contextMenuJustClosed stays set, so a later run can still act on it.
        if (!effectiveWindowFocus || overlayActive) {
            return@LaunchedEffect
        }

        if (contextMenuJustClosed.value) {
            // Each handled case clears the flag before returning, so one menu close leads to one
            // signal bump.
            when (activeSection.value) {
                HomePrimarySection.Home -> {
                    contextMenuJustClosed.value = false
                    quickAccessFocusSignal.intValue += 1
                    return@LaunchedEffect
                }
                HomePrimarySection.Roms -> {
                    if (activeRomCategoryId.value == null) {
                        contextMenuJustClosed.value = false
                        romCategoryFocusSignal.intValue += 1
                        return@LaunchedEffect
                    }
                }
                HomePrimarySection.Apps -> {
                    if (activeAppCategoryId.value == null) {
                        contextMenuJustClosed.value = false
                        appsCategoryFocusSignal.intValue += 1
                        return@LaunchedEffect
                    }
                }
                else -> Unit
            }
        }

        // Reached for other sections, for an open category, or with no pending close; the flag is
        // cleared in every one of these cases.
        contextMenuJustClosed.value = false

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
}
