/*
 * Maps each (index, item) pair to the item's id, ignoring the index.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object RomBrowserSurfaceItemKey : (Int, RomItem) -> Any {
    /**
     * Duplicate ids would produce duplicate keys.
     */
    override fun invoke(index: Int, item: RomItem): Any = item.id
}
