/*
 * Receives a RomItem and drops it without reading any field.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object HomeScreenPreviewFallback_1_1_3_1_8 : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {}
}
