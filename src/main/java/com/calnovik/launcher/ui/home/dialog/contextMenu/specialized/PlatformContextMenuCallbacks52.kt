/*
 * A singleton (BrowserTabState, List<RomItem>) -> Unit callback whose empty invoke ignores both
 * the tab state and every item in the list.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks52 : Function2<BrowserTabState, List<RomItem>, Unit> {
    override fun invoke(value: BrowserTabState, value1: List<RomItem>) {
    }
}
