/*
 * A singleton callback over a RomItem, a ManagedMediaSlot and an Int; the empty invoke reads none
 * of them, so zero or negative Ints make no difference.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function3

private object PlatformContextMenuCallbacks50 : Function3<RomItem, ManagedMediaSlot, Int, Unit> {
    override fun invoke(
        value: RomItem,
        value1: ManagedMediaSlot,
        value2: Int,
    ) {
    }
}
