/*
 * Suspends until the single-row lazy list reports at least one item, then returns that count, by
 * watching its layout info through a snapshot flow.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private class SingleRowFirstItemCount(
    private val singleRowState: LazyListState,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(coroutineScope: CoroutineScope): Int =
        snapshotFlow(SingleRowItemCount(singleRowState)).first(SingleRowHasItemsPredicate())
}
