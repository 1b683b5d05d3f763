/*
 * Reads the grid's laid-out item count, so a snapshotFlow re-emits it whenever the layout changes.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class RomCategoryGridStandardGridCount(
    private val gridState: LazyGridState
) : () -> Int {
    override fun invoke(): Int = gridState.layoutInfo.totalItemsCount
}
