/*
 * Reads the lazy grid's total item count from its current layout info each time it is invoked.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridState

private class GridItemCount(
    private val gridState: LazyGridState,
) : Function0<Int> {
    override fun invoke(): Int = gridState.layoutInfo.totalItemsCount
}
