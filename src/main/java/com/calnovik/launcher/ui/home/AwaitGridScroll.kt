/*
 * Suspends until a lazy grid has scrolled off its first item.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Reads firstVisibleItemIndex through snapshotFlow and returns the first index above zero. If the
 * grid already shows index 3, it returns 3 at once.
 */
private suspend fun LazyGridState.awaitGridScroll(): Int {
    return snapshotFlow { firstVisibleItemIndex }.first(::isGridScrolled)
}
