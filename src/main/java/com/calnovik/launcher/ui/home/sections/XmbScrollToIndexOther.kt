package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

/**
 * Behaves like XmbScrollToIndex: repeats jump, single presses animate to center.
 */
internal class XmbScrollToIndexOther(
    private val xmbState: LazyListState,
    private val targetIndex: Int,
    private val repeatCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemCount = xmbState.layoutInfo.totalItemsCount
        // Returns at once for an empty list, where coerceIn would throw.
        if (itemCount <= 0) return
        val safe = targetIndex.coerceIn(0, itemCount - 1)
        // Repeated key presses jump straight to the item; a single press animates it to the center.
        if (repeatCount > 0) {
            xmbState.scrollToItem(index = safe, scrollOffset = 0)
        } else {
            xmbState.animateListItemToViewportCenter(safe)
        }
    }
}
