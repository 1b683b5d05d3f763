package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Click action that asks for the opposite of the hidden state captured at creation.
 */
private class RomVisibilityToggle(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
