/*
 * Adapts a span function that takes the item into the grid's (scope, index) span lambda by looking
 * up the ROM item at each index.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.calnovik.roms.RomItem

private class RomItemsSpanProvider(
    private val span: (LazyGridItemSpanScope, Int, RomItem?) -> GridItemSpan,
    private val items: List<RomItem?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The item may be null and is passed to the span function unchanged.
        val item = items[index]
        return span(scope, index, item)
    }
}
