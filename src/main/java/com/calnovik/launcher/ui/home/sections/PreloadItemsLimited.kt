/*
 * Starts one async coroutine per item in the receiver scope and suspends until every one finishes,
 * with all of them sharing one semaphore so extra preloads wait for a free permit.
 */
package com.calnovik.launcher.ui.home.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

private suspend fun <T> CoroutineScope.preloadItemsLimited(
    items: List<T>,
    preloadItem: suspend (T) -> Unit
) {
    // At most four preloads run at the same time.
    val semaphore = Semaphore(4)
    // An empty list starts no coroutines, so awaitAll returns immediately.
    items
        .map { item ->
            async {
                preloadItemLimited(
                    semaphore = semaphore,
                    preloadItem = preloadItem,
                    item = item
                )
            }
        }
        .awaitAll()
}
