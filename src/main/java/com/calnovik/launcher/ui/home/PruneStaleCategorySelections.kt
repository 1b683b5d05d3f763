/*
 * Drops remembered ROM and app category ids that point at tabs missing from the browser state,
 * leaving null ids untouched and checking each field independently of the others.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.settings.LauncherTabFilter

// Clears each remembered category id whose tab no longer exists.
internal fun pruneStaleCategorySelections(
    sharedState: HomeSharedState,
    focusedRomCategoryId: MutableState<String?>,
    lastSelectedRomCategoryId: MutableState<String?>,
    activeRomCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    activeAppCategoryId: MutableState<String?>,
) {
    // Focused and last selected ROM ids are checked against every tab, whatever its filter.
    if (focusedRomCategoryId.value != null &&
        sharedState.browserState.tabs.none { it.id == focusedRomCategoryId.value }
    ) {
        focusedRomCategoryId.value = null
    }
    if (lastSelectedRomCategoryId.value != null &&
        sharedState.browserState.tabs.none { it.id == lastSelectedRomCategoryId.value }
    ) {
        lastSelectedRomCategoryId.value = null
    }
    // The active ROM id survives only if it names a tab with a Platform filter.
    if (activeRomCategoryId.value != null &&
        sharedState.browserState.tabs.filter { it.filter is LauncherTabFilter.Platform }.none { it.id == activeRomCategoryId.value }
    ) {
        activeRomCategoryId.value = null
    }
    // App ids must match a tab whose filter is not Platform, so an id naming a Platform tab is
    // cleared here.
    if (lastSelectedAppCategoryId.value != null &&
        sharedState.browserState.tabs.filter { it.filter !is LauncherTabFilter.Platform }.none { it.id == lastSelectedAppCategoryId.value }
    ) {
        lastSelectedAppCategoryId.value = null
    }
    if (activeAppCategoryId.value != null &&
        sharedState.browserState.tabs.filter { it.filter !is LauncherTabFilter.Platform }.none { it.id == activeAppCategoryId.value }
    ) {
        activeAppCategoryId.value = null
    }
}
