/*
 * Reads the row's laid-out item count, which snapshotFlow re-reads whenever the layout changes.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

internal class RomCategoryGridStandardSingleRowCount(
    private val singleRowState: LazyListState
) : () -> Int {
    override fun invoke(): Int = singleRowState.layoutInfo.totalItemsCount
}
