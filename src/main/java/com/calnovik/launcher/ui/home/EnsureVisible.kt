/*
 * Turns the list layout setting into one flag per list layout and passes them, with every lazy
 * state, to scrollRomBrowserToTarget, which scrolls the matching one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

/**
 * Scrolls the ROM browser's active layout (chosen from the layout flags and modes) so that item
 * [targetIndex] is shown.
 */
internal suspend fun ensureVisible(
    isXmbLayout: Boolean,
    xmbState: LazyListState,
    isSingleRowGrid: Boolean,
    singleRowState: LazyListState,
    layoutMode: BrowserLayoutMode,
    gridState: LazyGridState,
    listLayout: BrowserListLayout,
    carouselState: LazyListState,
    verticalListState: LazyListState,
    compactListState: LazyListState,
    targetIndex: Int,
) {
    // A negative index, such as -1 for "no item", returns without scrolling anything.
    if (targetIndex < 0) return
    // The three list flags below can be true only in List mode. In any other mode all three are
    // false.
    val isList = layoutMode == BrowserLayoutMode.List
    scrollRomBrowserToTarget(
        isXmbLayout = isXmbLayout,
        xmbState = xmbState,
        targetIndex = targetIndex,
        isSingleRowGrid = isSingleRowGrid,
        singleRowState = singleRowState,
        isHorizontalCarousel = isList && listLayout == BrowserListLayout.HorizontalCarousel,
        carouselState = carouselState,
        isVerticalCarousel = isList && listLayout == BrowserListLayout.VerticalCarousel,
        verticalListState = verticalListState,
        isCompactList = isList && listLayout == BrowserListLayout.CompactList,
        compactListState = compactListState,
        gridState = gridState,
    )
}
