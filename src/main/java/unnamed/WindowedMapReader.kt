/*
 * Takes one key's PageState from an incoming map, clamps its counts, and forwards a
 * ManagedMediaCacheProgress upstream.
 */
package unnamed

class WindowedMapReader(
    private val upstream: ContinuationFunction,
    private val key: String,
    private val maxCount: Int,
    private val offset: Int,
    private val limit: Int
) : ContinuationFunction {
    override suspend fun invoke(obj: Any?) {
        val map = obj as Map<String, PageState>
        // A missing key falls back to a default state whose hasMore is false.
        val value = map[key] ?: PageState(false, 0, 0, null)
        // Clamp the loaded count to maxCount and the shifted position to limit
        val left = if (value.loaded > maxCount) maxCount else value.loaded
        val offsetLoaded = offset + left
        // With maxCount 20, loaded 25, offset 90 and limit 100: left is 20, offsetLoaded is 110,
        // and 100 is forwarded.
        val offsetValue = if (offsetLoaded > limit) limit else offsetLoaded
        upstream.invoke(ManagedMediaCacheProgress(value.hasMore, offsetValue, limit, left, maxCount))
    }
}
