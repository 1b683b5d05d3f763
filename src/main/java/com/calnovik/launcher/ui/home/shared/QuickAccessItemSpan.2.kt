package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the slot at that index. */
internal class QuickAccessItemSpan(
    private val span: (LazyGridItemSpanScope, QuickAccessSlotState) -> GridItemSpan,
    private val items: List<QuickAccessSlotState>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope supplies maxLineSpan, so a span can fill the row, e.g.
     * GridItemSpan(scope.maxLineSpan); spans are measured from the same list used for content, so
     * both must stay in step.
     */
    override operator fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, items[index])
}
