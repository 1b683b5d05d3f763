/*
 * Suspends until the single-row lazy list reports at least one item, then returns that first
 * positive total count.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

internal class SingleRowTotalCountAwait(
    private val singleRowState: LazyListState,
) {
    suspend operator fun invoke(): Int {
        // An empty list keeps this call suspended.
        return snapshotFlow(SingleRowTotalCountLookup(singleRowState)).first(SingleRowHasItemsCollector::invoke)
    }
}
