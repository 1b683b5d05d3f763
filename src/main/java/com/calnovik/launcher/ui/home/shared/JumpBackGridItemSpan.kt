/*
 * Supplies a lazy-grid span function that ignores its scope and always returns a span of
 * jumpBackCellSpan cells.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class JumpBackGridItemSpan(
    private val jumpBackCellSpan: Int,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(jumpBackCellSpan)
}
