/*
 * Jumps the active ROM browser layout to targetIndex. Flags are tested in order and the first true
 * one wins. The grid state is the fallback when no flag is set.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Desplaza el estado del layout activo para que [targetIndex] quede visible (centrado en XMB y carruseles).
 */
internal suspend fun scrollRomBrowserToTarget(
    isXmbLayout: Boolean,
    xmbState: LazyListState,
    targetIndex: Int,
    isSingleRowGrid: Boolean,
    singleRowState: LazyListState,
    isHorizontalCarousel: Boolean,
    carouselState: LazyListState,
    isVerticalCarousel: Boolean,
    verticalListState: LazyListState,
    isCompactList: Boolean,
    compactListState: LazyListState,
    gridState: LazyGridState,
) {
    // Unlike the D-pad path, targetIndex is not clamped here, and XMB is covered.
    when {
        isXmbLayout -> scrollListToCentered(xmbState, targetIndex)
        // Single-row grid and compact list use plain scrollToItem, which brings the item to the
        // start of the viewport instead of centering it.
        isSingleRowGrid -> singleRowState.scrollToItem(targetIndex)
        isHorizontalCarousel -> scrollListItemToViewportCenter(carouselState, targetIndex)
        isVerticalCarousel -> scrollListItemToViewportCenter(verticalListState, targetIndex)
        isCompactList -> compactListState.scrollToItem(targetIndex)
        else -> gridState.scrollToItem(targetIndex)
    }
}
