/*
 * Turns an index into a content type by applying contentType to the slot at that position in
 * items.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

internal class QuickAccessContentTypeLookup(
    private val contentType: (QuickAccessSlotState) -> Any,
    private val items: List<QuickAccessSlotState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
