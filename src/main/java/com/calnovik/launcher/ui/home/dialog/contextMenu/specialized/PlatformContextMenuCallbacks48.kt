/*
 * A stateless callback over a BrowserTabState and a ManagedMediaSlot; its empty invoke makes no
 * use of either argument.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks48 : Function2<BrowserTabState, ManagedMediaSlot, Unit> {
    override fun invoke(value: BrowserTabState, value1: ManagedMediaSlot) {
    }
}
