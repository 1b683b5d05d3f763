/*
 * Scrolls a single-row category list toward a clamped index, then focuses the target key's
 * requester if one is registered.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan

suspend fun romCategoryGridSingleRowNav(
    nextIndex: Int,
    currentIndex: Int,
    direction: GridNavDirection,
    repeatCount: Int,
    singleRowState: LazyListState,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    targetKey: String,
) {
    val totalItems = singleRowState.layoutInfo.totalItemsCount
    // Returns early on an empty list, since coerceIn(0, -1) would otherwise throw.
    if (totalItems <= 0) return
    val safeIndex = nextIndex.coerceIn(0, totalItems - 1)

    val scrollPlan =
        computeListNavScrollPlan(
            listState = singleRowState,
            surfaceTag = "RomCategorySingleRow",
            fromIndex = currentIndex,
            targetIndex = safeIndex,
            direction = direction,
            repeatCount = repeatCount,
        )
    executeHomeNavScrollPlan(scrollPlan, singleRowState)

    runCatching {
        // Unlike romCategoryGridFocusNav, this does not wait for a missing requester. An absent
        // key focuses nothing, and any exception from requestFocus is swallowed.
        focusRequesters[targetKey]?.requestFocus()
    }
}
