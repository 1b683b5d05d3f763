package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

/**
 * Clears the ROM's shortcut flag by passing false, then closes the whole context menu.
 */
private class RemoveRomShortcutAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, false)
        builder.dismissContextMenu()
    }
}
