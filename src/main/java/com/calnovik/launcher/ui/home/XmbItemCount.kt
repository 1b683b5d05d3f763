/*
 * Reads the XMB list's total item count from its current layout info each time it is invoked.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState

internal class XmbItemCount(
    private val xmbState: LazyListState,
) : Function0<Int> {
    override fun invoke(): Int = xmbState.layoutInfo.totalItemsCount
}
