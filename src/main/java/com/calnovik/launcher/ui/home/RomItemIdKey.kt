package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Key extractor for LazyList items — returns the ROM ID as the item key.
 * Receives: (index: Int, item: RomItem)
 * Returns: the ROM's `id`.
 */
internal object RomItemIdKey : Function2<Int, RomItem, Any> {
    /**
     * The index is ignored. The key depends only on rom.id, so a ROM keeps its key when it moves
     * to another position.
     */
    override fun invoke(index: Int, rom: RomItem): Any {
        return rom.id
    }
}
