/*
 * Turns the grid's index-based contentType callback into a per-slot lookup, so cells of equal type
 * can reuse compositions.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

internal class QuickAccessItemContentType(
    private val contentType: (QuickAccessSlotState) -> Any?,
    private val items: List<QuickAccessSlotState>,
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int,
    ): Any? {
        return contentType(items[index])
    }
}
