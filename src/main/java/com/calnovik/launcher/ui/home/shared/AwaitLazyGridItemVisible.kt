package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until the [LazyGridState] reports [targetIndex] in its visible items, then
 * returns `true`. Grid counterpart of [awaitLazyListItemVisible].
 */
internal suspend fun awaitLazyGridItemVisible(
    gridState: LazyGridState,
    targetIndex: Int,
): Boolean =
    snapshotFlow {
        // Uses grid item indices, not rows. In a three-column grid, index 7 matches once any cell
        // of the third row is laid out.
        gridState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
    }
        .filter { it }
        .first()
