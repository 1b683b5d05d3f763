/*
 * Supplies a ROM item callback that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private object NoOpRomItemAction : Function1<RomItem, Unit> {
    override fun invoke(romItem: RomItem) = Unit
}
