package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

/**
 * Scroll action that brings the item at targetIndex into view; run as a coroutine block, so it
 * suspends until the scroll or animation ends.
 */
internal class XmbScrollToIndex(
    private val xmbState: LazyListState,
    private val targetIndex: Int,
    private val repeatCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemCount = xmbState.layoutInfo.totalItemsCount
        // With no items, coerceIn would get an empty range and throw, so nothing is scrolled.
        if (itemCount <= 0) return
        // Clamps out-of-range targets, e.g. 12 with 10 items becomes 9, and -1 becomes 0.
        val safe = targetIndex.coerceIn(0, itemCount - 1)
        // Repeated key presses jump straight to the item; a single press animates it to the center.
        if (repeatCount > 0) {
            xmbState.scrollToItem(index = safe, scrollOffset = 0)
        } else {
            xmbState.animateListItemToViewportCenter(safe)
        }
    }
}
