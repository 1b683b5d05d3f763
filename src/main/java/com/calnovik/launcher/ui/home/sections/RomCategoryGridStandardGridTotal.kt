package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

// Suspends until the grid has laid out at least one item.
private suspend fun `romCategoryGridStandardGridTotal`(
    gridState: LazyGridState
): Int {
    // An empty grid never passes the filter, so this waits forever.
    return snapshotFlow(RomCategoryGridStandardGridCount(gridState))
        .first { romCategoryGridStandardGridHasItems(it) }
}
