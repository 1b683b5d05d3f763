package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridState

private class VisibleIndexCheck(
    private val gridState: LazyGridState,
    private val targetIndex: Int,
) : () -> Boolean {
    /**
     * Only items currently laid out count; an index scrolled off screen returns false.
     */
    override fun invoke(): Boolean = gridState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
}
