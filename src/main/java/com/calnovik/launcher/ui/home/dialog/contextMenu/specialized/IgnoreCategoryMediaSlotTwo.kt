package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

// Default handler that ignores the category media request.
internal object IgnoreCategoryMediaSlotTwo : ((BrowserTabState, ManagedMediaSlot) -> Unit) {
    /**
     * Returns Unit without touching state or slot, so a request routed here has no effect.
     */
    override fun invoke(
        state: BrowserTabState,
        slot: ManagedMediaSlot
    ) = Unit
}
