/*
 * Makes an index-only key lookup by passing both the index and the ROM at that index to the key
 * function.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private class RomItemIndexedKey(
    private val key: (Int, RomItem) -> Any,
    private val items: List<RomItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
