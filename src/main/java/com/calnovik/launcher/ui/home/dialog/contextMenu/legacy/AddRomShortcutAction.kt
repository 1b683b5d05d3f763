/*
 * Requests the selected ROM's shortcut with true, dismisses the context menu and then bumps
 * romBrowserFocusSignal by one, so observers see a fresh value after each add.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class AddRomShortcutAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, true)
        builder.dismissContextMenu()
        builder.romBrowserFocusSignal = builder.romBrowserFocusSignal + 1
    }
}
