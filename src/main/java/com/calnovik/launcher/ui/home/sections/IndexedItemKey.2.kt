package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

/**
 * Adapts a (index, item) key function to the index-only form LazyList expects.
 */
internal class IndexedItemKey(
    private val key: (Int, BrowserTabState) -> Any,
    private val items: List<BrowserTabState>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if index is outside items.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
