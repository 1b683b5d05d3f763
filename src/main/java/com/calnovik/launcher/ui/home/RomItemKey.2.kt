package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object RomItemKey : (Int, RomItem) -> Any {
    /**
     * The index is ignored: keys follow the ROM id so lazy list state stays with the same ROM when
     * items move; ids must be unique within the list.
     */
    override fun invoke(index: Int, item: RomItem): Any {
        return item.id
    }
}
