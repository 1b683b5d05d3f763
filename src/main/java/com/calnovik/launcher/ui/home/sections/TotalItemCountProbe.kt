/*
 * Reads the total item count from the list's latest layout info, so snapshot flows can watch it.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState

internal class TotalItemCountProbe(
    private val listState: LazyListState
) : () -> Int {
    override fun invoke(): Int {
        return listState.layoutInfo.totalItemsCount
    }
}
