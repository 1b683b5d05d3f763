package com.calnovik.launcher.ui.home.shared

// Uses the shortcut key when one is assigned, otherwise the slot id.
private object QuickAccessSlotKey : (QuickAccessSlotState) -> Any {
    /**
     * The key must stay the same across recompositions, so a slot whose shortcut changes gets a
     * new key and its item state is reset.
     */
    override fun invoke(slot: QuickAccessSlotState): Any = slot.shortcut?.key ?: slot.id
}
