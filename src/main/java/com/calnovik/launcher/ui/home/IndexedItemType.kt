package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Content-type provider that gives every item the same null type.
 */
private class IndexedItemType(
    private val items: List<RomItem>
) : (Int) -> Any? {
    /**
     * Indexing items throws for an out-of-range index before null is returned.
     */
    override fun invoke(i: Int): Any? {
        // Items share no content type; the lookup only keeps the index check.
        items[i]
        return null
    }
}
