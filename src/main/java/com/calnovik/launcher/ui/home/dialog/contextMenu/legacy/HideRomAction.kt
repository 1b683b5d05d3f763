/*
 * Marks the selected ROM hidden in the given tab by passing tabId, the ROM id and false, then
 * dismisses the menu and increments romBrowserFocusSignal by one.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class HideRomAction(
    private val onToggleRomVisibility: (String, String, Boolean) -> Unit,
    private val tabId: String,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(tabId, selectedRom.id, false)
        builder.dismissContextMenu()
        builder.romBrowserFocusSignal = builder.romBrowserFocusSignal + 1
    }
}
