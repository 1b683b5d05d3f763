/*
 * Supplies a ROM click handler that ignores its item and does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object RomBrowserCardItemClick : ((RomItem) -> Unit) {
    override fun invoke(item: RomItem) {}
}
