/*
 * Gives every ROM index the same null content type; an index out of range still throws.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private class RomItemIndexedContentType(
    private val items: List<RomItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}
