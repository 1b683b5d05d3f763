package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Click action that asks for the opposite of the hidden state captured at creation: a hidden ROM
 * asks to become visible, a visible one to be hidden. A fresh instance is needed after a toggle.
 */
internal class RomVisibilityToggle(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean,
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
