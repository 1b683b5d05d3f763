/*
 * Saves the chosen trophy icon corner for the selected ROM, then restores the saved context menu
 * state so the previous menu view comes back.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

private class SetRomTrophyIconCornerAction(
    private val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit,
    private val selectedRom: RomItem,
    private val corner: TrophyIconCorner,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onSetRomTrophyIconCorner(selectedRom.id, corner)
        builder.restoreContextMenuState()
    }
}
