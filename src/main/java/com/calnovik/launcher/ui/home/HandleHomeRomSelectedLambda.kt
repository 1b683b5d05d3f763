/*
 * Selecting a home-screen ROM runs the focus handler and then the activation handler, in that
 * order.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class HandleHomeRomSelectedLambda(
    private val handleRomFocused: (RomItem) -> Unit,
    private val handleRomActivated: (RomItem) -> Unit,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        handleRomFocused(rom)
        handleRomActivated(rom)
    }
}
