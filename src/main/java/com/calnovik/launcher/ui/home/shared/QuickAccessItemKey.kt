/*
 * Maps a grid index to the key of the slot there. Lazy grid keys must be unique.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

internal class QuickAccessItemKey(
    private val key: (QuickAccessSlotState) -> Any,
    private val items: List<QuickAccessSlotState>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
