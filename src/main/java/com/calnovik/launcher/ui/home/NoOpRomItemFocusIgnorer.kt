/*
 * Callback that takes a focused RomItem and ignores it, changing no state.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal object NoOpRomItemFocusIgnorer : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {}
}
