/*
 * Gives every index of the ROM list a content type of null.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private class RomItemsContentTypeProvider(
    private val items: List<RomItem?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
