/*
 * Splits a four-list bundle, normalizes each part through the resolver, and starts three async
 * builds in the given scope for the first, third and fourth slots. The second slot may be replaced
 * by fallback items when retainEmpty is set and the incoming items, the awaited item-fetch result
 * and that slot are all empty. The third slot merges the item-fetch result, the non-excluded items
 * from the original third list and an optional filtered fallback. Results are returned in the same
 * four-slot order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ListMergeCoroutine(
    private val repository: IndexResolver,
    private val input: ResultBundle,
    private val items: List<SearchResult>,
    private val forceSync: Boolean,
    private val includeDetails: Boolean,
    private val retainEmpty: Boolean,
    private val filter: SearchQuery,
    private val limit: Int,
    private val query: String,
    private val verbose: Boolean,
) {
    suspend fun run(scope: CoroutineScope): ResultBundle {
        val resolver = repository
        val (inputA, inputB, inputC, inputD) = input
        val listC2 = IndexResolver.normalize(resolver, inputA)
        val listB2 = IndexResolver.normalize(resolver, inputB)
        val listC3 = IndexResolver.normalize(resolver, inputC)
        val listD = IndexResolver.normalize(resolver, inputD)
        val hasItems = items.isNotEmpty()

        val def0 = scope.async(
            block = BuildListTask(verbose, listC2, resolver, filter, limit, query, null)
        )

        val deffered1 = scope.async(
            block = ItemFetcher(retainEmpty, hasItems, resolver, listC3, items, filter, limit, query, null)
        )

        val def2 = scope.async(
            block = LimitedListCoroutine(
                forceSync,
                includeDetails,
                listD,
                if (forceSync && includeDetails) 2 else 1,
                resolver,
                filter,
                limit,
                query,
                null
            )
        )

        // Only the item fetch is awaited here; the other two tasks keep running until they are
        // awaited below.
        val filtered1 = IndexResolver.normalize(resolver, deffered1.await())

        // Fetch fallback results only when every source came back empty
        var filtered4 = listB2
        if (retainEmpty && !hasItems && filtered1.isEmpty() && listB2.isEmpty()) {
            filtered4 = resolver.fetchFallbackItems(filter, limit, query, 6)
        }

        val merged2 = IndexResolver.normalize(resolver, filtered4)

        val list2: MutableList<SearchResult> = ArrayList()
        for (item in listC3) {
            if (!IndexResolver.isExcluded(resolver, item)) list2.add(item)
        }

        var fallback: List<Any?> = emptyList()
        // Checks list2, the filtered third list, rather than listB2, so this fallback can be
        // fetched even when the second-slot fallback was not.
        if (retainEmpty && !hasItems && filtered1.isEmpty() && list2.isEmpty()) {
            fallback = resolver.fetchFilteredFallback(filter, limit, query, 4, fallback)
        }

        val first = IndexResolver.normalize(resolver, def0.await())
        val merged = IndexResolver.normalize(resolver, filtered1 + list2 + fallback)
        val list = def2.await()

        return ResultBundle(first, merged2, merged, IndexResolver.normalize(resolver, list))
    }
}
