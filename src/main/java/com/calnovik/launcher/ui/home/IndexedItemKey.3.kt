package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

// Key lambda for itemsIndexed: passes the index and the item at that index to the key function.
class IndexedItemKey(
    private val key: (Int, RomItem) -> Any,
    private val items: List<RomItem>,
) : (Int) -> Any {
    /**
     * The item is looked up by index on each call, so an index outside items throws instead of
     * yielding a key.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
