/*
 * Adapts a slot-based span rule to the grid's index-based span callback and passes the scope
 * through so the rule can read maxLineSpan.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class QuickAccessItemSpan(
    private val span: LazyGridItemSpanScope.(QuickAccessSlotState) -> GridItemSpan,
    private val items: List<QuickAccessSlotState>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // An index past the end of items throws.
        return span(scope, items[index])
    }
}
