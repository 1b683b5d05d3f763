package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/**
 * Scrolls the XMB list to [listIndex] (animated on the first press, jumping
 * on key repeat) and then moves focus to the [grabbed] key.
 */
internal suspend fun xmbScrollAndFocus(
    xmbState: LazyListState,
    listIndex: Int,
    repeatCount: Int,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    grabbed: String,
) {
    val totalItems = xmbState.layoutInfo.totalItemsCount
    // An empty list has no valid index, and coerceIn(0, -1) would throw, so the function returns
    // before coercing.
    if (totalItems <= 0) return
    val coerced = listIndex.coerceIn(0, totalItems - 1)
    if (repeatCount <= 0) {
        xmbState.animateListItemToViewportCenter(coerced)
    } else {
        xmbState.scrollToItem(coerced, 0)
    }
    // Requesting focus after the scroll gives the item a chance to be composed; a failed request
    // is ignored.
    runCatching { focusRequesters[grabbed]?.requestFocus() }
}
