/*
 * Keeps a keyed SourceEntry up to date with the items found under a chosen root directory and
 * publishes each new entry through the supplied invokable. updateSources picks a root URI, may
 * mark the entry pending, and scans on the IO dispatcher. It then cleans the result and publishes
 * only if that differs from what filterState now holds.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class SourceStateUpdater(
    private val mutex: Mutex2,
    private val cache: LinkedHashMap<String, SourceEntry>,
    private val repository: RetroAchievementsRepository,
    private val account: GameSummary,
    private val key: String,
    private val counter: IntHolder,
    private val requested: Boolean,
    private val requestKey: String,
    private val index: AtomicInteger,
    private val items: List<RootDirectoryInfo>,
) {
    suspend fun preload() {
        RetroAchievementsRepository.processPreloadBatch(mutex, cache, repository, account, key, counter, requested, requestKey, index, items)
    }

    private fun scanRoots(context: Context, uri: Uri, sourceList: List<RootDirectoryInfo>, partition: Boolean): List<String>? {
        return null
    }

    private fun addParsed(item: String, target: MutableList<String>) {
        target.add(item)
    }

    suspend fun updateSources(invokable: Invokable, filterState: FilterState, animatedState: AnimatedState, inputState: AnimatedState, context: Context, sourceList: List<RootDirectoryInfo>, requested: Boolean) {
        val sources = items
        if (sources.isEmpty()) {
            invokable(key, SourceEntry(emptyList(), SourceStatus.Loaded, SystemClock.elapsedRealtime()))
            return
        }
        // With several roots and no selection there is no way to pick one, so an empty loaded
        // entry is published instead of scanning.
        if (animatedState.getValue() == null && sources.size > 1) {
            invokable(key, SourceEntry(emptyList(), SourceStatus.Loaded, SystemClock.elapsedRealtime()))
            return
        }
        val existing = filterState.get(key)
        val rawValue = animatedState.getValue() as String? ?: sources.first().uri.toString()
        // A missing selection falls back to the first root, and an unparsable one does too.
        val uriValue = runCatching { Uri.parse(rawValue) }.getOrNull() ?: sources.first().uri
        val currentItems = existing?.items.orEmpty()
        // Pending is published only when there is input or there are items to keep, and it is
        // skipped when the entry is already pending.
        if ((inputState.getValue() as String).isNotEmpty() || currentItems.isNotEmpty()) {
            val alreadyPending = existing?.status == SourceStatus.Pending
            if (!alreadyPending) {
                invokable(key, SourceEntry(currentItems, SourceStatus.Pending, SystemClock.elapsedRealtime()))
            }
        }
        val scanned = withContext(Dispatchers.IO) {
            scanRoots(context, uriValue, sourceList, requested)
        }
        val rawItems = scanned ?: emptyList()
        val mappedItems = ArrayList<String>(rawItems.size)
        rawItems.forEach { raw ->
            addParsed(raw, mappedItems)
        }
        // Blank strings are dropped and duplicates removed, keeping first order; for example [a,
        // "", a, b] becomes [a, b].
        val distinctItems = mappedItems.filter { it.isNotBlank() }.distinct()
        val statusValue = if (scanned == null) SourceStatus.Failed else SourceStatus.Loaded
        // The entry is read again because it may have changed while the scan was suspended.
        val cachedEntry = filterState.get(key)
        val currentItemsValue = cachedEntry?.items
        val statusChanged = cachedEntry?.status != statusValue
        if (currentItemsValue != distinctItems || statusChanged) {
            invokable(key, SourceEntry(distinctItems, statusValue, SystemClock.elapsedRealtime()))
        }
    }
}
