/*
 * Callback taking a RomItem and a folder flag that does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object RomBrowserSurfaceItemNoOp : (RomItem, Boolean) -> Unit {
    override fun invoke(item: RomItem, isFolder: Boolean) = Unit
}
