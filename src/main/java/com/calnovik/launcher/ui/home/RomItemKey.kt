package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Keys grid and list items by ROM id, not by index, so focus, remembered state and scroll
 * position follow the ROM when the list reorders; ids must be unique within a list.
 */
internal object RomItemKey : (Int, RomItem) -> Any {
    override fun invoke(index: Int, item: RomItem): Any = item.id
}
