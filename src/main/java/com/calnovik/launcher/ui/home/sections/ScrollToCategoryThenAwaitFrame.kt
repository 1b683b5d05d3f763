/*
 * Scrolls to a clamped target index when that row is not already visible, then suspends until the
 * next frame before returning.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToCategoryThenAwaitFrame(
    listState: LazyListState,
    targetIndex: Int,
    shouldAnimateScroll: Boolean
) {
    val total = listState.layoutInfo.totalItemsCount
    if (total <= 0) return
    val bounded = targetIndex.coerceIn(0, total - 1)
    val visible = listState.layoutInfo.visibleItemsInfo
    val needsScroll = visible.none { it.index == bounded }
    if (needsScroll) {
        if (shouldAnimateScroll) {
            listState.animateScrollToItem(bounded)
        } else {
            listState.scrollToItem(bounded)
        }
    }
    // Waits for the next frame even when no scroll happened; an empty list returns earlier without
    // waiting.
    withFrameNanos { }
}
