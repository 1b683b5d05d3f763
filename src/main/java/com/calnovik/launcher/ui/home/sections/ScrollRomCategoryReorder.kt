/*
 * Scrolls the category list or grid so that an item grabbed for reordering follows its target
 * index, taking a single-row list path or a grid path. Each path clamps the target to the laid-out
 * item count and reads the grabbed item's current index from the focus model's nodes, falling back
 * to the clamped target when there is no node. It then builds a scroll plan and runs it against
 * the same state that was used to build it.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.computeGridNavScrollPlan
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan

private suspend fun scrollRomCategoryReorder(
    isSingleRowGrid: Boolean,
    singleRowState: LazyListState,
    targetIndex: Int,
    navigationGridFocusModel: GridFocusModel,
    grabbedKey: String,
    direction: GridNavDirection,
    repeatCount: Int,
    gridState: LazyGridState,
    gridScrollAxis: GridScrollAxis,
) {
    if (isSingleRowGrid) {
        val totalItems = singleRowState.layoutInfo.totalItemsCount
        // coerceIn(0, -1) would throw on an empty list, so this returns without scrolling.
        if (totalItems <= 0) return
        // For example, a target of 12 with 10 items becomes 9, and -1 becomes 0.
        val clampedIndex = targetIndex.coerceIn(0, totalItems - 1)
        val currentIndex =
            navigationGridFocusModel.nodes[grabbedKey]?.itemIndex ?: clampedIndex
        val plan = computeListNavScrollPlan(
            listState = singleRowState,
            tag = "RomCategoryReorder",
            currentIndex = currentIndex,
            targetIndex = clampedIndex,
            direction = direction,
            moveCount = repeatCount,
        )
        executeHomeNavScrollPlan(plan, singleRowState)
    } else {
        val totalItems = gridState.layoutInfo.totalItemsCount
        if (totalItems <= 0) return
        val clampedIndex = targetIndex.coerceIn(0, totalItems - 1)
        val currentIndex =
            navigationGridFocusModel.nodes[grabbedKey]?.itemIndex ?: clampedIndex
        val plan = computeGridNavScrollPlan(
            gridState = gridState,
            tag = "RomCategoryReorder",
            currentIndex = currentIndex,
            targetIndex = clampedIndex,
            direction = direction,
            axis = gridScrollAxis,
            moveCount = repeatCount,
        )
        executeHomeNavScrollPlan(plan, gridState)
    }
}
