/*
 * Provides a stateless singleton implementing the tab-and-slot function type, with one shared
 * instance for every caller.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal object AppMenuHostCallbacks8 : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        // No-op default callback.
    }
}
