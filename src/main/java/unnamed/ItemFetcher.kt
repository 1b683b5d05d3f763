/*
 * Picks a list of search results: nothing when disabled, otherwise cached or matching candidates
 * before it falls back to a fetch through the resolver.
 */
package unnamed

class ItemFetcher(
    private val enabled: Boolean,
    private val preferCached: Boolean,
    private val resolver: IndexResolver,
    private val candidates: List<SearchResult>,
    private val defaults: List<String>,
    private val filter: SearchQuery,
    private val maxCount: Int,
    private val tag: String,
) {

    suspend fun fetch(): List<SearchResult> {
        if (!enabled) return emptyList()
        if (preferCached) {
            val cached = resolver.cachedFor(candidates, defaults)
            if (cached.isNotEmpty()) return cached
            // With no cached candidates, a fresh fetch is passed through cachedFor again, so this
            // branch only returns what cachedFor yields.
            return resolver.fetch(filter, maxCount, tag, 8, defaults)
                .let { resolver.cachedFor(it, defaults) }
        }
        // Matching candidates are returned without fetching.
        if (candidates.any { resolver.matches(it) }) {
            return candidates.filter { resolver.matches(it) }
        }
        return resolver.fetch(filter, maxCount, tag, 8, defaults)
    }
}
