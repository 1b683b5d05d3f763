/*
 * Fetches artwork assets for options.id and query through source.assets, with caseIndex choosing
 * between three requests. Case 0 keeps only the items that ArtworkSource.isMatch accepts. Case 1
 * returns a page unchanged. Any other index returns the full result with the matching items
 * removed.
 */
package unnamed

class FilteredLoadLambda(
    private val source: ArtworkSource,
    private val session: ApiKeyState,
    private val query: String,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(options: FetchOptions): Any? {
        return when (caseIndex) {
        0 -> {
            val items = source.assets.fetchItems(session, options.id, query, 24, ArtworkDefaults.types)
            items.filter { item -> ArtworkSource.isMatch(item) }
        }

        1 -> source.assets.fetchPage(session, options.id, query, 12)

        else -> AssetSource2.fetchAll(source.assets, session, options.id, query, 8).filterNot { item -> ArtworkSource.isMatch(item) }
        }
    }
}
