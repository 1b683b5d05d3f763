/*
 * Reads the list's total item count from its current layout info, as a snapshot-tracked read.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyListState

internal class SingleRowTotalCountLookup(
    private val singleRowState: LazyListState,
) : () -> Int {
    override fun invoke(): Int {
        return singleRowState.layoutInfo.totalItemsCount
    }
}
