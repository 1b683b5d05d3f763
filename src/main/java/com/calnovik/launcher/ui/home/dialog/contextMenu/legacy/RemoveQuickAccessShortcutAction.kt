/*
 * Performs the same steps as RemoveQuickAccessRomAction: it passes the ROM id with false,
 * dismisses the context menu and raises quickAccessFocusSignal by one.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class RemoveQuickAccessShortcutAction(
    private val onToggleRomShortcut: (String, Boolean) -> Unit,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomShortcut(selectedRom.id, false)
        builder.dismissContextMenu()
        builder.quickAccessFocusSignal = builder.quickAccessFocusSignal + 1
    }
}
