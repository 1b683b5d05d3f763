/*
 * Fills the game info submenu for a rom with items built by buildRomGameInfoMenuItems. It passes
 * the rom, the console's label as the system name, the RetroAchievements state and the rom's hash,
 * then adds the returned items to the builder in the order they come back.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem

internal class RomGameInfoSubMenuContent(
    private val rom: RomItem,
    private val console: BrowserTabState,
    private val retroAchievementsState: RetroAchievementsUiState,
    private val retroHashesByRomId: Map<String, RetroAchievementRomHash>,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(gameInfoMenu: ContextMenuBuilder) {
        val system = console.label
        // The hash is looked up by rom id; when the map has no entry, the item builder gets null
        // instead of a hash.
        val hash = retroHashesByRomId[rom.id]
        for (item in buildRomGameInfoMenuItems(
            rom,
            system,
            retroAchievementsState,
            hash?.hash,
        )) {
            gameInfoMenu.add(item)
        }
    }
}
