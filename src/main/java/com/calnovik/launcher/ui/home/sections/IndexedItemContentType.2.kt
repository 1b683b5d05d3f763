package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal class IndexedItemContentType(
    private val items: List<BrowserTabState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only validates the index
        items[index]
        return null
    }
}
