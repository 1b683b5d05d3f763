/*
 * Context menu click action that asks the callbacks to delete the rom's background media at the
 * stored index, passing the Background slot.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class DeleteRomBackgroundAtIndexAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callbacks.onDeleteRomMediaAtIndex(
            rom,
            ManagedMediaSlot.Background,
            index,
        )
    }
}
