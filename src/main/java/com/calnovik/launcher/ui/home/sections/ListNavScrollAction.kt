/*
 * Scrolls the category list toward a navigation target by clamping the target to the list's item
 * count, asking the shared planner for a plan tagged for this list, and then running that plan on
 * the same list state.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan

import kotlinx.coroutines.CoroutineScope

internal class ListNavScrollAction(
    private val listState: LazyListState,
    private val targetIndex: Int,
    private val currentIndex: Int,
    private val direction: GridNavDirection,
    private val repeatCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemCount = listState.layoutInfo.totalItemsCount
        // An empty list has no valid index, so nothing is scrolled.
        if (itemCount <= 0) return
        // For example, a target of 12 with 10 items becomes 9.
        val safeIndex = targetIndex.coerceIn(0, itemCount - 1)
        val plan = computeListNavScrollPlan(
            listState = listState,
            surfaceTag = "RomCategoryList",
            fromIndex = currentIndex,
            targetIndex = safeIndex,
            direction = direction,
            repeatCount = repeatCount,
        )
        executeHomeNavScrollPlan(plan, listState)
    }
}
