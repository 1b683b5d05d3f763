/*
 * Sets the ROM's shortcut flag to the opposite of the isShortcut value captured at construction,
 * then dismisses the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class ToggleRomShortcutAndDismiss(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
    private val isShortcut: Boolean,
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleRomShortcut(rom.id, !isShortcut)
        callbacks.onDismiss()
    }
}
