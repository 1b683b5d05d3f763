/*
 * A singleton three-argument callback taking a RomItem, a ManagedMediaSlot and an Int; invoke
 * ignores all three, so any Int is accepted.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function3

private object PlatformContextMenuCallbacks47 : Function3<RomItem, ManagedMediaSlot, Int, Unit> {
    override fun invoke(
        value: RomItem,
        value1: ManagedMediaSlot,
        value2: Int,
    ) {
    }
}
