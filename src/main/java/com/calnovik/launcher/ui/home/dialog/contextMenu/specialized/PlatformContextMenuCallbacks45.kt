/*
 * A singleton (BrowserTabState, ManagedMediaSlot) -> Unit callback; invoke ignores both the tab
 * state and the slot and returns immediately.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks45 : Function2<BrowserTabState, ManagedMediaSlot, Unit> {
    override fun invoke(value: BrowserTabState, value1: ManagedMediaSlot) {
    }
}
