package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

// Content-type lambda for itemsIndexed: reads the item at the index and reports no content type.
class IndexedItemContentType(
    private val items: List<RomItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup is kept for its bounds check only; every item reports the same null type, so
        // all rows share one type.
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }
}
