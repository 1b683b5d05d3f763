/*
 * Singleton function that accepts a RomItem; its invoke body is empty and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem

object HomeSharedCallbacks70 : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {}
}
