package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

// Suspends until the row has laid out at least one item.
private suspend fun `romCategoryGridStandardSingleRowTotal`(
    singleRowState: LazyListState
): Int {
    // An empty row never passes the filter, so this waits forever.
    return snapshotFlow(RomCategoryGridStandardSingleRowCount(singleRowState))
        .first { romCategoryGridStandardHasItems(it) }
}
