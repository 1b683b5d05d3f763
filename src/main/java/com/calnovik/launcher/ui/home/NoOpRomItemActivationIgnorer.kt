/*
 * Callback that takes an activated RomItem and ignores it, with no side effects.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object NoOpRomItemActivationIgnorer : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {}
}
