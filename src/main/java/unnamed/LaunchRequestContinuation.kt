/*
 * Holds the arguments of one request and, when invoked, forwards them to the config store of the
 * given HomeConfig.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchRequestContinuation(
    private val scope: HomeConfig,
    private val key: String,
    private val limit: Int,
    private val offset: Int,
    private val filter: Filter,
    private val title: String,
    private val durationMs: Long?,
    private val priority: Int?,
    private val sortOrder: SortOrder,
    private val sink: Sink,
    private val forceRefresh: Boolean
) {
    /**
     * The coroutine scope is not used, and the fourth argument is always passed as null.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        (scope.store as ConfigStore).submitRequest(
            key,
            limit,
            offset,
            null,
            filter,
            title,
            durationMs,
            priority,
            sortOrder,
            sink,
            forceRefresh
        )
    }
}
