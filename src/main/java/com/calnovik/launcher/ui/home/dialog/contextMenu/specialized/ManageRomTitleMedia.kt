/*
 * Opens media management for the given ROM's Title slot through the shared context menu callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class ManageRomTitleMedia(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageRomMedia(rom, ManagedMediaSlot.Title)
    }
}
