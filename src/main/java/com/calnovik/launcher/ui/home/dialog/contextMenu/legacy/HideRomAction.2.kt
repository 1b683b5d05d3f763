package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

/**
 * Hides the ROM in the given tab by passing false as visibility, then closes the menu.
 */
private class HideRomAction(
    private val onToggleRomVisibility: (String, String, Boolean) -> Unit,
    private val tabId: String,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(tabId, selectedRom.id, false)
        builder.dismissContextMenu()
    }
}
