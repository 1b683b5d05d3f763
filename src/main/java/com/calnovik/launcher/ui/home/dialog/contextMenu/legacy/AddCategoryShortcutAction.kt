/*
 * Adds the selected ROM as a shortcut by passing its id with true, closes the context menu, then
 * increments romCategoryFocusSignal so its value changes on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class AddCategoryShortcutAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, true)
        builder.dismissContextMenu()
        builder.romCategoryFocusSignal = builder.romCategoryFocusSignal + 1
    }
}
