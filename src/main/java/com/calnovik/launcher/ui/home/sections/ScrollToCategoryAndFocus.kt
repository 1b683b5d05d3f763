/*
 * Brings a category row into view and then, unless virtual focus is used, requests focus on the
 * requester keyed by grabbed. The request is made only after any scroll has completed.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToCategoryAndFocus(
    listState: LazyListState,
    targetIndex: Int,
    shouldAnimateScroll: Boolean,
    useVirtualFocus: Boolean,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    grabbed: String
) {
    val total = listState.layoutInfo.totalItemsCount
    if (total <= 0) return

    // Clamps the index, so 12 with 8 items becomes 7; if that row is already visible, no scroll
    // happens.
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

    if (!useVirtualFocus) {
        // A missing key does nothing, and any exception from requestFocus is swallowed.
        runCatching { focusRequesters[grabbed]?.requestFocus() }
    }
}
