/*
 * Same rule as QuickAccessSlotKey: the shortcut key if present, otherwise the slot id.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

internal object QuickAccessSlotKeyOrId : (QuickAccessSlotState) -> Any {
    override fun invoke(slot: QuickAccessSlotState): Any = slot.shortcut?.key ?: slot.id
}
