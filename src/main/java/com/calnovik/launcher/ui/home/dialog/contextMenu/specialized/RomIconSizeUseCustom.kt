package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

/** Turns off native icon size for the ROM */
internal class RomIconSizeUseCustom(
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : () -> Unit {
    /**
     * Writes false for this ROM only. The change appears once the options are read again.
     */
    override fun invoke() = callbacks.onSetRomPreferNativeRomIconSize(rom.id, false)
}
