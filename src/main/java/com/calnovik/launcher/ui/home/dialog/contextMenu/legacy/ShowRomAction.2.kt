package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

/**
 * Shows the ROM in the given tab again by passing true as visibility, then closes the menu.
 */
private class ShowRomAction(
    private val onToggleRomVisibility: (String, String, Boolean) -> Unit,
    private val tabId: String,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(tabId, selectedRom.id, true)
        builder.dismissContextMenu()
    }
}
