/*
 * Supplies a ROM callback whose invoke ignores the item and returns.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object RomBrowserCompactPreviewRomCallbackSecond : ((RomItem) -> Unit) {
    override fun invoke(item: RomItem) {}
}
