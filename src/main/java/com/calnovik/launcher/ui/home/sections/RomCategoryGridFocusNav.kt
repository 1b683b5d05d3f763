/*
 * Moves DPAD focus while a category is being reordered. It clamps the target index, builds a
 * scroll plan for the single-row list or the multi-row grid, and runs that plan. Only then does it
 * request focus on the grabbed item's requester. Both branches differ only in state type and plan
 * builder. When the grabbed key has no node in the focus model, the clamped target doubles as the
 * start index. Because focus follows scrolling, the requester may not be registered yet, so the
 * code waits a bounded time for it.
 */
package com.calnovik.launcher.ui.home.sections

import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.computeGridNavScrollPlan
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan
import kotlinx.coroutines.withTimeoutOrNull

/**
 * DPAD nav for categories grid (single-row or multi-row).
 * Scroll then [awaitFocusRequester] + [FocusRequester.requestFocus].
 */
suspend fun romCategoryGridFocusNav(
    event: KeyEvent,
    isSingleRowGrid: Boolean,
    singleRowState: LazyListState,
    targetIndex: Int,
    gridFocusModel: GridFocusModel,
    grabbed: String,
    direction: GridNavDirection,
    gridState: LazyGridState,
    gridScrollAxis: GridScrollAxis,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
) {
    val repeatCount = event.repeatCount
    if (isSingleRowGrid) {
        val totalItems = singleRowState.layoutInfo.totalItemsCount
        // Returning on an empty list matters because coerceIn(0, -1) throws on the empty range.
        if (totalItems <= 0) return
        // With 10 items, a target of 12 becomes 9 and a target of -1 becomes 0.
        val safeIndex = targetIndex.coerceIn(0, totalItems - 1)
        val currentIndex = gridFocusModel.nodes[grabbed]?.itemIndex ?: safeIndex
        val scrollPlan =
            computeListNavScrollPlan(
                listState = singleRowState,
                surfaceTag = "RomCategoryReorder",
                fromIndex = currentIndex,
                targetIndex = safeIndex,
                direction = direction,
                repeatCount = repeatCount,
            )
        executeHomeNavScrollPlan(scrollPlan, singleRowState)
    } else {
        val totalItems = gridState.layoutInfo.totalItemsCount
        if (totalItems <= 0) return
        val safeIndex = targetIndex.coerceIn(0, totalItems - 1)
        val currentIndex = gridFocusModel.nodes[grabbed]?.itemIndex ?: safeIndex
        val scrollPlan =
            computeGridNavScrollPlan(
                gridState = gridState,
                surfaceTag = "RomCategoryReorder",
                fromIndex = currentIndex,
                targetItemIndex = safeIndex,
                direction = direction,
                scrollAxis = gridScrollAxis,
                repeatCount = repeatCount,
            )
        executeHomeNavScrollPlan(scrollPlan, gridState)
    }
    val requester =
        focusRequesters[grabbed]
            ?: withTimeoutOrNull(750L) { awaitFocusRequester(focusRequesters, grabbed) }
    // runCatching keeps a failing requestFocus from escaping the suspending call.
    if (requester != null) runCatching { requester.requestFocus() }
}
