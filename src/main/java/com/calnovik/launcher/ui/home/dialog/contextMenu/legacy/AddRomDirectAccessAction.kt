/*
 * Adds direct access for the selected ROM by calling the shortcut toggle with true, then closes
 * the context menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

private class AddRomDirectAccessAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem?,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom?.id.orEmpty(), true)
        builder.dismissContextMenu()
    }
}
