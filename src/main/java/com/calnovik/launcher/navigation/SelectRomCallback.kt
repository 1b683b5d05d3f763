/*
 * Passes the chosen ROM item to selectRom on the game selection view model, with no other side
 * effects here.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.roms.RomItem

internal class SelectRomCallback(
    private val gameSelectionViewModel: GameSelectionViewModel,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        gameSelectionViewModel.selectRom(rom)
    }
}
