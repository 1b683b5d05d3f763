/*
 * Adds the selected ROM's shortcut and closes the context menu; unlike the other add actions, it
 * changes no focus signal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class AddShortcutOnlyAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, true)
        builder.dismissContextMenu()
    }
}
