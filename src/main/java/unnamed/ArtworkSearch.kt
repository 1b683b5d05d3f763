/*
 * Launches one search task per source in the given scope, all sharing a single PermitPool(2), then
 * awaits them in source order and merges their results before dropping repeated urls.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ArtworkSearch(
    private val sources: List<SearchSource>,
    private val searcher: ArtworkSearcher,
    private val kind: ArtworkKind,
    private val request: SearchRequest,
    private val query: String,
    private val options: SearchOptions
) {
    suspend fun run(scope: CoroutineScope): List<ArtworkResult> {
        val permits = PermitPool(2)
        val pending = sources.map { source ->
            scope.async(block = SourceSearchTask(permits, searcher, source, kind, request, query, options, null))
        }
        val results = pending.flatMap { it.await() }
        // duplicates are matched by their trimmed url
        val unique = results.distinctBy { it.url.trim() }
        if (kind == ArtworkKind.Icon) {
            // Icon searches keep at most the first 36 unique results, while other kinds return
            // every one.
            return unique.take(36)
        }
        return unique
    }
}
