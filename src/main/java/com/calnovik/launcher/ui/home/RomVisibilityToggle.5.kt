package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Captures the hidden state at creation time, so the request always asks for its opposite.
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
