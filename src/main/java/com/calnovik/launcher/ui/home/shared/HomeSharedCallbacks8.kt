/*
 * Singleton predicate over a String and a RomItem that always returns false.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.roms.RomItem

object HomeSharedCallbacks8 : (String, RomItem) -> Boolean {
    override fun invoke(key: String, item: RomItem): Boolean = false
}
