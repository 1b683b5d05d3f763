/*
 * Scrolls a lazy list toward a clamped target index during category reordering, with the caller
 * passing the current index directly instead of it being looked up.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan

private suspend fun scrollRomCategoryReorderList(
    listState: LazyListState,
    targetIndex: Int,
    currentIndex: Int,
    direction: GridNavDirection,
    repeatCount: Int,
) {
    val totalItems = listState.layoutInfo.totalItemsCount
    // Empty lists return early because coerceIn(0, -1) would throw; otherwise a target of 7 in 5
    // items clamps to 4.
    if (totalItems <= 0) return
    val clampedIndex = targetIndex.coerceIn(0, totalItems - 1)
    val plan = computeListNavScrollPlan(
        listState = listState,
        surfaceTag = "RomCategoryReorderList",
        fromIndex = currentIndex,
        targetIndex = clampedIndex,
        direction = direction,
        repeatCount = repeatCount,
    )
    executeHomeNavScrollPlan(plan, listState)
}
