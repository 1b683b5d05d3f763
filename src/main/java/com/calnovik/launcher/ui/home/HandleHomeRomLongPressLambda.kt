/*
 * Long-press handler for home-screen ROMs. When editing is allowed, it focuses the ROM and then
 * opens the home top-level dialog; otherwise it ignores the press.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class HandleHomeRomLongPressLambda(
    private val allowEditing: Boolean,
    private val handleRomFocused: (RomItem) -> Unit,
    private val openHomeTopLevelDialogFromLongPress: () -> Unit,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        if (!allowEditing) {
            return
        }
        handleRomFocused(rom)
        openHomeTopLevelDialogFromLongPress()
    }
}
