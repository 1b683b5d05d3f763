/*
 * Builds a list key for an index by passing that index and its tab to the key function.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

public class IndexedItemKey(
    private val key: Function2<Int, BrowserTabState, Any>,
    private val items: List<BrowserTabState>
) : Function1<Int, Any> {
    operator override fun invoke(index: Int): Any = key(index, items[index])
}
