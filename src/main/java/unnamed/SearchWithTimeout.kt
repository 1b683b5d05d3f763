/*
 * Searches one remote source for a ROM while holding a shared mutex, so callers sharing that Mutex
 * search one at a time. It reports progress through the listener, and a search that exceeds 45
 * seconds becomes a SearchError paired with the source.
 */
package unnamed

import com.calnovik.R
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

class SearchWithTimeout(
    private val lock: Mutex,
    private val listener: (ScraperProgress) -> Unit,
    private val holder: HolderContext,
    private val source: RemoteSource,
    private val filterState: Boolean,
    private val item: RomItem,
    private val queryText: String,
    private val sourceName: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): MultiScrapChildSearchResult {
        lock.lock()
        try {
            val serviceName = source.info().name
            listener.invoke(ScraperProgress(Objects.requireNonNull(holder.context.getString(R.string.home_scraper_multiscrap_searching_service, serviceName))))
            // A null result means the 45000 ms limit passed before searchCoroutine returned.
            val found = withTimeoutOrNull(45000L) { searchCoroutine(filterState, source, item, queryText, sourceName, listener) }

            val searchResult = found ?: SearchError(emptyList(), holder.context.getString(R.string.home_scraper_multiscrap_service_timed_out, source.info().name))
            return MultiScrapChildSearchResult(source, searchResult)
        } finally {
            // The lock is released on timeout or on an exception.
            lock.unlock()
        }
    }
}
