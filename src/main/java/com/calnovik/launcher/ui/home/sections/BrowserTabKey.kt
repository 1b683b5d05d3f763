/*
 * Keys lazy-list items by tab id and ignores the index, so an item keeps its identity when tabs
 * reorder.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal object BrowserTabKey : (Int, BrowserTabState) -> Any {
    override fun invoke(index: Int, item: BrowserTabState): Any = item.id
}
