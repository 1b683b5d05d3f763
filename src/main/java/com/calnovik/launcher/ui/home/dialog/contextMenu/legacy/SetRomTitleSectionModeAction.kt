/*
 * Stores the chosen title section mode for the selected ROM, then returns to the previously saved
 * context menu state rather than closing the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomTitleSectionMode

private class SetRomTitleSectionModeAction(
    private val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val selectedRom: RomItem,
    private val mode: RomTitleSectionMode,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onSetRomTitleSectionMode(selectedRom.id, mode)
        builder.restoreContextMenuState()
    }
}
