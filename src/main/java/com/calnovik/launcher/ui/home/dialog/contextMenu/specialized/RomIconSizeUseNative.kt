package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

/** Turns on native icon size for the ROM */
internal class RomIconSizeUseNative(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : () -> Unit {
    /**
     * Writes true for this ROM only. It pairs with RomIconSizeUseCustom as the two sides of one
     * choice.
     */
    override fun invoke() = callbacks.onSetRomPreferNativeRomIconSize(rom.id, true)
}
