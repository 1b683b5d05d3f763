/*
 * Supplies a single shared callable that accepts a RomItem, ignores it, and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object RomBrowserPreviewItemAction3 : (RomItem) -> Unit {
    override fun invoke(item: RomItem) = Unit
}
