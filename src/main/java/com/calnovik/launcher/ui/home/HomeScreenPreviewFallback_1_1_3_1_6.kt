/*
 * Takes a RomItem and discards it; each call does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object HomeScreenPreviewFallback_1_1_3_1_6 : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {}
}
