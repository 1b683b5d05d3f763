/*
 * Suspends until the lazy list reports items, then returns how many.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

internal suspend fun awaitXmbItemCount(xmbState: LazyListState): Int {
    // With zero items the caller stays suspended until cancelled.
    return snapshotFlow { xmbState.layoutInfo.totalItemsCount }.first { it > 0 }
}
