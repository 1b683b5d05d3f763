/*
 * Builds one section entry from three first-page queries against the artwork source's asset
 * source, all run while holding the fetch lock, so callers sharing that mutex never overlap
 * fetches.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun gridArtworkFetch(
    fetchLock: Mutex,
    artworkSource: ArtworkSource,
    apiKeyState: ApiKeyState,
    fetchOptions: FetchOptions,
    baseKey: String,
): SectionEntry {
    fetchLock.withLock {
        val source = artworkSource.assetSource
        val featuredAssets = source.fetchArtwork(apiKeyState, fetchOptions.pageSize, baseKey, page = 1)
        // The hero list is always empty here.
        val artworkHeroes = emptyList<Nothing>()
        // Unlike the other two queries, this one also applies defaultResultFilters.
        val artworkCards = source.fetchResults(apiKeyState, fetchOptions.pageSize, baseKey, page = 1, defaultResultFilters)
        val bannerTexts = source.fetchPage(apiKeyState, fetchOptions.pageSize, baseKey, page = 1)
        return SectionEntry(featuredAssets, artworkHeroes, artworkCards, bannerTexts)
    }
}
