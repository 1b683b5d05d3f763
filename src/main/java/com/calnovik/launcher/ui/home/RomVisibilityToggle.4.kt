package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Toggles the visibility of a ROM by passing the inverted hidden state.
 */
private class RomVisibilityToggle(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean
) : () -> Unit {
    /**
     * Always passes the opposite of the captured isHidden. If isHidden is stale, a repeated call
     * sends the same value again instead of toggling back.
     */
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
