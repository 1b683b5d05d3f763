package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until the [LazyListState] reports [targetIndex] in its visible items, then
 * returns `true`. Backed by `snapshotFlow`, so the check is re-evaluated on each layout
 * change.
 *
 * Callers should wrap the call in `withTimeoutOrNull` to bound how long they wait — if
 * the target never becomes visible the underlying flow never emits, so this function
 * never returns.
 */
internal suspend fun awaitLazyListItemVisible(
    singleRowState: LazyListState,
    targetIndex: Int,
): Boolean =
    snapshotFlow {
        // Matches on the item's position index in the list, not its key. If a visible item reports
        // the target index, the result becomes true and the first true value ends the wait. An
        // out-of-range index never matches.
        singleRowState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
    }
        .filter { it }
        .first()
