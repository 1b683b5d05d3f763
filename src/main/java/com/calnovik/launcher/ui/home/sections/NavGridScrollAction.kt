/*
 * Scrolls the category grid toward a navigation target, using either a single-row layout backed by
 * a lazy list or a full lazy grid. Both paths clamp the target to the item count and take the
 * start index from the focus model's node for the current key. They then build a plan with the
 * list or grid planner and execute it on the matching state.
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

import kotlinx.coroutines.CoroutineScope

internal class NavGridScrollAction(
    private val isSingleRowGrid: Boolean,
    private val singleRowState: LazyListState,
    private val targetIndex: Int,
    private val navigationGridFocusModel: GridFocusModel,
    private val currentKey: String,
    private val direction: GridNavDirection,
    private val repeatCount: Int,
    private val gridState: LazyGridState,
    private val gridScrollAxis: GridScrollAxis,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This flag decides which state is read and scrolled, and the other state is ignored for
        // this call.
        if (isSingleRowGrid) {
            val itemCount = singleRowState.layoutInfo.totalItemsCount
            // With no items there is no index to clamp to, so the action returns.
            if (itemCount <= 0) return
            val safe = targetIndex.coerceIn(0, itemCount - 1)
            // If the current key has no node, the start equals the clamped target. For example, a
            // target of 7 with 5 items gives a start and target of 4.
            val currentIndex = navigationGridFocusModel.nodes[currentKey]?.itemIndex ?: safe
            val plan = computeListNavScrollPlan(
                listState = singleRowState,
                surfaceTag = "RomCategoryGrid",
                fromIndex = currentIndex,
                targetIndex = safe,
                direction = direction,
                repeatCount = repeatCount,
            )
            executeHomeNavScrollPlan(plan, singleRowState)
        } else {
            val itemCount = gridState.layoutInfo.totalItemsCount
            if (itemCount <= 0) return
            val safe = targetIndex.coerceIn(0, itemCount - 1)
            val currentIndex = navigationGridFocusModel.nodes[currentKey]?.itemIndex ?: safe
            // Unlike the list path, the grid planner also takes the scroll axis.
            val plan = computeGridNavScrollPlan(
                gridState = gridState,
                surfaceTag = "RomCategoryGrid",
                fromIndex = currentIndex,
                targetItemIndex = safe,
                direction = direction,
                scrollAxis = gridScrollAxis,
                repeatCount = repeatCount,
            )
            executeHomeNavScrollPlan(plan, gridState)
        }
    }
}
