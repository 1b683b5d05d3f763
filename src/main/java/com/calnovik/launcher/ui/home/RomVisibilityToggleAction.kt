/*
 * A no-argument action that requests the opposite of a ROM's captured hidden flag from
 * onToggleRomVisibility.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class RomVisibilityToggleAction(
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
    private val rom: RomItem,
    private val isHidden: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggleRomVisibility(rom, !isHidden)
    }
}
