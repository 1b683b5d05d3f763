/*
 * Returns a cached entry that ThemeProviderHelper.isCached accepts: variant 0 yields the raw entry
 * or null, and any other variant maps either the accepted entry or a freshly created replacement.
 */
package unnamed

class CachedResultFetcher(
    private val owner: CoroutineOwner,
    private val variant: Int,
) {
    suspend fun fetch(): Any? {
        val cache = owner.cache
        return when (variant) {
            0 -> {
                // An empty cache returns null here.
                val cached = cache.value.getValue() ?: return null
                if (ThemeProviderHelper.isCached(cached)) {
                    cached
                } else {
                    // A stale entry is dropped and no result is returned.
                    cache.value.fetchRemote(cached.id)
                    null
                }
            }
            else -> {
                val cached = cache.value.getValue()
                if (cached != null && ThemeProviderHelper.isCached(cached)) {
                    return owner.resultMapper.map(cached, false)
                }
                if (cached != null) {
                    cache.value.fetchRemote(cached.id)
                }
                // Reached when the cache is empty or its entry was rejected; a null result is not
                // saved but still goes to the mapper.
                val created = owner.factory.create()
                if (created != null) {
                    cache.value.save(created)
                }
                owner.resultMapper.map(created, false)
            }
        }
    }
}
