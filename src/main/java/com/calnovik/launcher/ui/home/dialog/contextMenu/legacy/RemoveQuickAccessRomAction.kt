/*
 * Removes the selected ROM's shortcut by passing false, closes the context menu, then increments
 * quickAccessFocusSignal rather than the browser or category signal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class RemoveQuickAccessRomAction(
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
