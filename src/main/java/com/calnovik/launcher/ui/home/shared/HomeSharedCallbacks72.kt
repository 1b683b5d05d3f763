/*
 * Singleton function that takes a RomItem and a nullable Int and ignores both arguments.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem

object HomeSharedCallbacks72 : (RomItem, Int?) -> Unit {
    override fun invoke(item: RomItem, position: Int?) {}
}
