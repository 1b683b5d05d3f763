/*
 * Click action that asks the callbacks to delete the rom's Icon media; unlike the background and
 * slide actions it carries no index.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class DeleteRomIconAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDeleteRomMedia(rom, ManagedMediaSlot.Icon)
    }
}
