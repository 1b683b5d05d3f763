/*
 * Gathers several artwork lists from the repository's source and packs them into one
 * GridArtworkResult. The mutex is held across every fetch and released in finally, so callers
 * sharing it run one merge at a time, even when a fetch throws.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DedupingPageMerger(
    private val lock: Mutex,
    private val repository: ArtworkSource,
    private val query: SearchQuery,
    private val options: FetchOptions,
    private val cacheKey: String,
) {
    suspend fun merge(): GridArtworkResult {
        lock.lock()
        try {
            val provider = repository.source
            val limit = options.count
            val fetchedA = provider.fetchFirst(query, limit, cacheKey, 1)
            val fetchedB = provider.fetchSecond(query, limit, cacheKey, 1, FetchDefaults.defaultEntries)
            val fetchedGrid = provider.fetchGridArtwork(query, limit, cacheKey, 2)
            // The nvram list is only requested when the second list is empty.
            val fetchedNvram = if (fetchedB.isEmpty()) {
                provider.fetchGameNvram(query, limit, cacheKey, 1)
            } else {
                emptyList()
            }
            // The fallback is only queried when both lists came back empty.
            val fallback = if (fetchedB.isEmpty() && fetchedNvram.isEmpty()) {
                provider.fetchFallback(query, limit, cacheKey, 1)
            } else {
                emptyList()
            }
            // At most one of these two lists can be non-empty, since the fallback needs fetchedB
            // to be empty.
            val combined = fetchedB + fallback
            val seen = HashSet<String>()
            val uniqueCombined = ArrayList<Item>()
            // Keeps the first entry for each trimmed name.
            for (item in combined) {
                // Trimming gives " Foo" and "Foo " the same key "Foo", so only the first of them
                // survives.
                val key = item.name.trim().toString()
                if (seen.add(key)) {
                    uniqueCombined.add(item)
                }
            }
            return GridArtworkResult(
                fetchedA,
                fetchedNvram,
                uniqueCombined,
                fetchedGrid,
            )
        } finally {
            lock.unlock()
        }
    }
}
