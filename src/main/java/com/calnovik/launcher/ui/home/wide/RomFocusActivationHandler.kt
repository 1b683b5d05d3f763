/*
 * ROM counterpart of the app handler: one ROM event triggers the focus callback, then activation.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.roms.RomItem

private class RomFocusActivationHandler(
    private val handleRomFocused: (RomItem) -> Unit,
    private val handleRomActivated: (RomItem) -> Unit,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        handleRomFocused(rom)
        handleRomActivated(rom)
    }
}
