/*
 * Function object that passes a chosen ROM item to the game selection view model's selectRom.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.roms.RomItem

internal class SelectRom(
    private val viewModel: GameSelectionViewModel,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        viewModel.selectRom(rom)
    }
}
