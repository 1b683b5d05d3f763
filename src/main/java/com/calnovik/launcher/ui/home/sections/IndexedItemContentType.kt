package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

public class IndexedItemContentType(
    private val items: List<BrowserTabState>
) : Function1<Int, Any?> {
    /**
     * A null content type lets any tab item reuse another's composition.
     */
    operator override fun invoke(index: Int): Any? {
        // The item is still read, but every entry shares the null content type.
        items[index]
        return null
    }
}
