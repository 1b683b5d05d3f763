/*
 * Suspending step that scrolls the achievements grid toward a target item. It clamps the target to
 * the item count, takes the start index from the focus model, then builds a vertical scroll plan
 * and runs it.
 */
package com.calnovik.launcher.ui.home

import android.view.KeyEvent
import androidx.compose.foundation.lazy.grid.LazyGridState

private class RetroAchievementsGridNavScroll(
    private val gridState: LazyGridState,
    private val targetIndex: Int,
    private val gridFocusModel: GridFocusModel,
    private val currentKey: String,
    private val direction: GridNavDirection,
    private val event: KeyEvent
) : suspend () -> Unit {
    override suspend fun invoke() {
        val layoutInfo = gridState.layoutInfo
        val total = layoutInfo.totalItemsCount
        // With no items, coerceIn below would get the invalid range 0 to -1 and throw.
        if (total <= 0) return

        // For example, target 12 with 10 items becomes 9.
        val safeTarget = targetIndex.coerceIn(0, total - 1)
        // If the current key has no node, the move starts at the target itself.
        val fromIndex = gridFocusModel.nodes[currentKey]?.itemIndex ?: safeTarget
        val plan = computeGridNavScrollPlan(
            gridState = gridState,
            surfaceTag = "RetroDetails",
            fromIndex = fromIndex,
            targetItemIndex = safeTarget,
            direction = direction,
            scrollAxis = GridScrollAxis.Vertical,
            repeatCount = event.repeatCount
        )
        executeHomeNavScrollPlan(plan = plan, gridState = gridState)
    }
}
