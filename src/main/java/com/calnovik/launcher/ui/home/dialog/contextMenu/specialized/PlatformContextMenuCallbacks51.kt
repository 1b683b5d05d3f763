/*
 * A singleton callback taking a BrowserTabState and a List of RomItem; invoke does nothing, so the
 * list's size, empty or not, has no effect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks51 : Function2<BrowserTabState, List<RomItem>, Unit> {
    override fun invoke(value: BrowserTabState, value1: List<RomItem>) {
    }
}
