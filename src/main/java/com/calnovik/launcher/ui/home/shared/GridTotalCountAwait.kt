/*
 * Suspends until the lazy grid's layout reports at least one item, then returns that first
 * positive total count.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

internal class GridTotalCountAwait(
    private val gridState: LazyGridState,
) {
    suspend operator fun invoke(): Int {
        // The flow emits a new count after each layout change, so an empty grid keeps this call
        // suspended.
        return snapshotFlow(GridTotalCountLookup(gridState)).first(GridHasItemsCollector::invoke)
    }
}
