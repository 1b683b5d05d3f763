/*
 * Increments the ROM browser focus signal by one. This happens only when the window has effective
 * focus, no overlay is active, the ROM section is active, and a ROM category is selected.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal suspend fun romBrowserFocusEffect(
    effectiveWindowFocus: Boolean,
    overlayActive: Boolean,
    activeSection: MutableState<HomePrimarySection?>,
    activeRomCategoryId: MutableState<String?>,
    romBrowserFocusSignal: MutableIntState
) {
    if (!effectiveWindowFocus || overlayActive) {
        return
    }
    if (HomeScreenRuntimeHost.activeSectionValue(activeSection) != HomePrimarySection.Roms) {
        return
    }
    if (HomeScreenRuntimeHost.activeRomCategoryIdValue(activeRomCategoryId) == null) {
        return
    }
    // Only the change in value matters; each call that passes every check moves the counter up,
    // for example from 4 to 5.
    val next = HomeScreenRuntimeHost.romBrowserFocusSignalValue(romBrowserFocusSignal) + 1
    HomeScreenRuntimeHost.setRomBrowserFocusSignal(romBrowserFocusSignal, next)
}
