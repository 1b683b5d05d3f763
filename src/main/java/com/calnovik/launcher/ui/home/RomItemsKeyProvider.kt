/*
 * Turns a key function that takes the index and item into an index-only key lambda.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private class RomItemsKeyProvider(
    private val key: (Int, RomItem?) -> Any,
    private val items: List<RomItem?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
