/*
 * Passes the selected ROM, its console id looked up by tab id, and its browser tab's label to the
 * RetroAchievements callback on every call.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal fun retroAchievementsRomFocusEffect(
    sharedState: HomeSharedState,
    callbacks: HomeSharedCallbacks,
    retroConsoleIdByTab: Map<String, Int>
) {
    val selectedRom = sharedState.selectionState.selectedRom
    // With no ROM selected, or a tab missing from the map or the tab list, the id or the label is
    // null.
    val consoleId = selectedRom?.let { retroConsoleIdByTab[it.tabId] }
    val consoleLabel = selectedRom?.let { rom ->
        sharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }?.label
    }
    callbacks.onRetroAchievementsRomFocused(
        selectedRom,
        consoleId,
        consoleLabel
    )
}
