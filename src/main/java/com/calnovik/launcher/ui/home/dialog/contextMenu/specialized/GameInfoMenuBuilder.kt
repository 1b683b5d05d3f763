/*
 * Wraps the selected ROM into a function that fills a submenu. It looks up the ROM's console label
 * in the tab map and its hash in the hash map, builds the game info items and adds each one to the
 * given submenu in order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem

/** Fills the game-info submenu with the selected ROM's game info items. */
internal class GameInfoMenuBuilder(
    private val tabLabelById: Map<String, String>,
    private val selectedRom: RomItem,
    private val retroAchievementsState: RetroAchievementsUiState,
    private val retroHashesByRomId: Map<String, RetroAchievementRomHash>,
) : (ContextMenuBuilder) -> Unit {
    override operator fun invoke(subMenu: ContextMenuBuilder) {
        // If the ROM's tab id or id is missing from either map, the label or hash is null and the
        // build still goes ahead.
        buildRomGameInfoMenuItems(
            rom = selectedRom,
            consoleLabel = tabLabelById[selectedRom.tabId],
            retroAchievementsState = retroAchievementsState,
            retroHash = retroHashesByRomId[selectedRom.id]?.hash,
        ).forEach { subMenu.add(it) }
    }
}
