/*
 * A singleton callback taking a RomItem and a ManagedMediaSlot whose invoke has an empty body and
 * no effect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks46 : Function2<RomItem, ManagedMediaSlot, Unit> {
    override fun invoke(value: RomItem, value1: ManagedMediaSlot) {
    }
}
