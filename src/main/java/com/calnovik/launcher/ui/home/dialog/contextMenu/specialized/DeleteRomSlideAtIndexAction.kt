/*
 * Click action that asks the callbacks to delete the rom's gameplay slide at the stored index,
 * through the same indexed callback the background delete uses.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class DeleteRomSlideAtIndexAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDeleteRomMediaAtIndex(
            rom,
            ManagedMediaSlot.GameplaySlide,
            index,
        )
    }
}
