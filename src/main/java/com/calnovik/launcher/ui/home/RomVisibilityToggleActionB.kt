/*
 * An action that flips one ROM's visibility: isHidden true calls onToggleRomVisibility with false,
 * and false calls it with true.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class RomVisibilityToggleActionB(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
