package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * The grid key is the ROM id, not the index, so item state follows a ROM when it moves.
 */
internal object RomItemKey : (Int, RomItem) -> Any {
    override fun invoke(index: Int, rom: RomItem): Any = rom.id
}
