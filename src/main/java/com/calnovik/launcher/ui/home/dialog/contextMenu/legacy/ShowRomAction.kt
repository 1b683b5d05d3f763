/*
 * Counterpart to HideRomAction: passes tabId, the selected ROM id and true to make the ROM
 * visible, closes the menu, then increments romBrowserFocusSignal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class ShowRomAction(
    private val onToggleRomVisibility: (String, String, Boolean) -> Unit,
    private val tabId: String,
    private val selectedRom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(tabId, selectedRom.id, true)
        builder.dismissContextMenu()
        builder.romBrowserFocusSignal = builder.romBrowserFocusSignal + 1
    }
}
