/*
 * Passes each layout's scroll state and a fallback index to ensureVisible, unchanged and in the
 * same order.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

/**
 * Takes one list or grid state per layout, plus the flags and modes that choose among them.
 * fallbackIndex is passed on as given.
 */
private suspend fun ensureFocusVisible(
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
    fallbackIndex: Int,
) {
    // Argument order must match ensureVisible's parameters. Several of them share the
    // LazyListState type, so a swap would still compile.
    ensureVisible(
        isXmbLayout,
        xmbState,
        isSingleRowGrid,
        singleRowState,
        layoutMode,
        gridState,
        listLayout,
        carouselState,
        verticalListState,
        compactListState,
        fallbackIndex,
    )
}
