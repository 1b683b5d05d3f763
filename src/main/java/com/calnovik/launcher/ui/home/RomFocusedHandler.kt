/*
 * Records the focused ROM's id, then reports the ROM as selected and, with console id and tab
 * label, for RetroAchievements.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

internal class RomFocusedHandler(
    private val callbacks: HomeSharedCallbacks,
    private val retroConsoleIdByTab: Map<String, Int?>,
    private val sharedState: HomeSharedState,
    private val focusedRomBrowserRomId: MutableState<String>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        focusedRomBrowserRomId.value = rom.id
        callbacks.onRomSelected(rom)
        // The console id is null when the tab has no entry or maps to null; the label is null when
        // no tab matches.
        callbacks.onRetroAchievementsRomFocused(
            rom,
            retroConsoleIdByTab[rom.tabId],
            sharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }?.label
        )
    }
}
