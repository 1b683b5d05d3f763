/*
 * Flips a ROM's visibility using the isHidden value captured at construction: true requests false,
 * false requests true.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class ToggleRomVisibilityAction(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
