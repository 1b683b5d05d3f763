/*
 * Defines a file-private singleton function taking a RomItem that performs no action.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object RomBrowserPreviewItemAction4 : (RomItem) -> Unit {
    override fun invoke(item: RomItem) = Unit
}
