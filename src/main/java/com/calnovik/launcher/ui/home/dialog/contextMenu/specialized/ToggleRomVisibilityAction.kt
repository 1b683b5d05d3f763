/*
 * Click action that asks the callbacks to flip a rom's visibility. It passes the rom's tab id, its
 * id and the opposite of the hidden flag captured when the menu was built.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class ToggleRomVisibilityAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val isHidden: Boolean,
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleRomVisibility(
            rom.tabId,
            rom.id,
            !isHidden,
        )
    }
}
