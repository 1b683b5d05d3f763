/*
 * Removes direct access for the selected ROM by calling the shortcut toggle with false, then
 * closes the menu; a null ROM sends an empty id.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

private class RemoveRomDirectAccessAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem?,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom?.id.orEmpty(), false)
        builder.dismissContextMenu()
    }
}
