/*
 * Reloads one cached item and spreads the result through the store. Loading runs under the store's
 * refreshMutex on the source's dispatcher, and the item's id leaves pendingIds whether or not it
 * succeeds. A result updates itemsById, the list, the notifier and the uiState flow, in that
 * order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CacheRefreshJob(
    val store: ItemCache,
    val keys: Set<Any?>?,
    val item: CachedItem,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any throwable from the lock, the cast or the load turns into a null result.
        val result = kotlin.runCatching {
            store.refreshMutex.withLock {
                val source = store.source as DefaultItemSource
                withContext(source.dispatcher) { source.load(item, false, keys) }
            }
        }.getOrNull()
        synchronized(store.pendingIds) { store.pendingIds.remove(item.id) }
        if (result == null) {
            return
        }

        store.itemsById[result.id] = result
        store.reload(items = listOf(result))
        store.indexOf(result.id)?.let { store.replaceAt(it, result) }
        // Notification is skipped only for a non-null empty set: keys = emptySet() sends nothing,
        // while keys = null notifies.
        if (keys == null || keys.isNotEmpty()) {
            store.notifier.notifyItem(result.id, result.groupId, 0)
        }
        // The lambda may run again if the state changes concurrently; selected is replaced only
        // when its id matches.
        store.uiState.update { state ->
            var next = state.copy(itemsById = state.itemsById + (result.id to result))
            val selected = state.selected
            if (selected != null && selected.id == result.id) {
                next = next.copy(selected = result)
            }
            next
        }
    }
}
