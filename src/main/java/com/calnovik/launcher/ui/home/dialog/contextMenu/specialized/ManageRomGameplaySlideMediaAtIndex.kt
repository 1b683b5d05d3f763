/*
 * Opens media management for one indexed item in the given ROM's GameplaySlide slot, passing the
 * index through unchanged.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class ManageRomGameplaySlideMediaAtIndex(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callbacks.onManageRomMediaAtIndex(rom, ManagedMediaSlot.GameplaySlide, index)
    }
}
