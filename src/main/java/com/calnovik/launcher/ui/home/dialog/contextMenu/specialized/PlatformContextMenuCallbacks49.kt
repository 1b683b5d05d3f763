/*
 * A singleton (RomItem, ManagedMediaSlot) -> Unit callback; invoke does nothing with either
 * argument and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks49 : Function2<RomItem, ManagedMediaSlot, Unit> {
    override fun invoke(value: RomItem, value1: ManagedMediaSlot) {
    }
}
