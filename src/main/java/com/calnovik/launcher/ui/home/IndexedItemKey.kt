package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private class IndexedItemKey(
    private val key: (Int, RomItem) -> Any,
    private val items: List<RomItem>
) : (Int) -> Any {
    /**
     * Index must be within items, or the lookup throws.
     */
    override fun invoke(i: Int): Any {
        return key(i, items[i])
    }
}
