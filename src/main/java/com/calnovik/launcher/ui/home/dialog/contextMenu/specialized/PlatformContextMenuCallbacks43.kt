/*
 * A singleton callback taking a RomItem and a nullable String; invoke is empty, so calling it
 * changes nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks43 : Function2<RomItem, String?, Unit> {
    override fun invoke(value: RomItem, value1: String?) {
    }
}
