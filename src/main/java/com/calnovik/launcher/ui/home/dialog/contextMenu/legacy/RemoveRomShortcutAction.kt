/*
 * Removes the selected ROM's shortcut with false, dismisses the context menu and advances
 * romBrowserFocusSignal, matching AddRomShortcutAction except for the flag.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class RemoveRomShortcutAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, false)
        builder.dismissContextMenu()
        builder.romBrowserFocusSignal = builder.romBrowserFocusSignal + 1
    }
}
