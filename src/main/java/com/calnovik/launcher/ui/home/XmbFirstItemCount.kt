/*
 * Suspends until the XMB lazy list lays out at least one item and returns that count; while the
 * list stays empty, the call keeps waiting.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private class XmbFirstItemCount(
    private val xmbState: LazyListState,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(coroutineScope: CoroutineScope): Int =
        snapshotFlow(XmbItemCount(xmbState)).first(HasItemsPredicate())
}
