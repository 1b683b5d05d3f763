/*
 * Wraps a deferred ensureVisible call as a suspend function of CoroutineScope, capturing the
 * target index, the layout flags and mode, and every list and grid scroll state at construction,
 * so that invoking it later runs the call with those fixed values.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

import kotlinx.coroutines.CoroutineScope

internal class BootstrapEnsureVisibleLambda(
    private val targetIndex: Int,
    private val isXmbLayout: Boolean,
    private val xmbState: LazyListState,
    private val isSingleRowGrid: Boolean,
    private val singleRowState: LazyListState,
    private val layoutMode: BrowserLayoutMode,
    private val gridState: LazyGridState,
    private val listLayout: BrowserListLayout,
    private val carouselState: LazyListState,
    private val verticalListState: LazyListState,
    private val compactListState: LazyListState
) : suspend (CoroutineScope) -> Unit { override suspend operator fun invoke(scope: CoroutineScope) {
    // The scope argument is unused, and targetIndex, first in the constructor, is passed as
    // ensureVisible's last argument.
    ensureVisible(isXmbLayout, xmbState, isSingleRowGrid, singleRowState, layoutMode, gridState, listLayout, carouselState, verticalListState, compactListState, targetIndex)
}
}
