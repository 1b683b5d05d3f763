/*
 * Slot key: the shortcut's key when a shortcut exists, else the slot id.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

internal object QuickAccessSlotKey : (QuickAccessSlotState) -> Any {
    override fun invoke(slot: QuickAccessSlotState): Any = slot.shortcut?.key ?: slot.id
}
