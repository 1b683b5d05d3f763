/*
 * Reports whether the item at targetIndex is among the grid's currently visible items, and false
 * when no item is visible.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class GridItemVisibleCheck(
    private val gridState: LazyGridState,
    private val targetIndex: Int
) : () -> Boolean {
    override fun invoke(): Boolean =
        gridState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
}
