/*
 * Suspends until the lazy list reports at least one item, then returns the first positive total
 * item count.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

private class TotalItemCountCollector(
    private val listState: LazyListState
) {
    suspend fun collect(): Int {
        return snapshotFlow(TotalItemCountProbe(listState)).first(TotalItemCountNonEmpty())
    }
}
