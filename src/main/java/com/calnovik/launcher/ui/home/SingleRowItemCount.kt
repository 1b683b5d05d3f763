/*
 * Reads the single-row list's total item count from its current layout info, which a snapshot flow
 * re-reads when it changes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState

internal class SingleRowItemCount(
    private val singleRowState: LazyListState,
) : Function0<Int> {
    override fun invoke(): Int = singleRowState.layoutInfo.totalItemsCount
}
