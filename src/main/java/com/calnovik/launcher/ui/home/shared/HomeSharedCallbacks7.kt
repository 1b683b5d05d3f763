/*
 * Singleton two-argument function over a String and a RomItem that does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem

object HomeSharedCallbacks7 : (String, RomItem) -> Unit {
    override fun invoke(key: String, item: RomItem) {}
}
