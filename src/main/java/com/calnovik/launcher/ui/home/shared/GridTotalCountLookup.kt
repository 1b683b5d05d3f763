/*
 * Reads the grid's total item count from its latest layout info, as a snapshot-tracked read.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class GridTotalCountLookup(
    private val gridState: LazyGridState,
) : () -> Int {
    override fun invoke(): Int {
        return gridState.layoutInfo.totalItemsCount
    }
}
