/*
 * Prepares the repository for a scrape of the given pages, queues the batches fetched from the
 * selected source, runs them, and then launches a ScrapeRunner in the repository's scope. The
 * steps run in a fixed order: the previous run is awaited and the state reset before the new
 * request begins, and the queue is filled before total is read.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.launch

class ScraperBatchLoader(
    private val repository: SuspendOwner,
    private val query: String,
    private val forceRefresh: Boolean,
    private val clearExisting: Boolean,
    private val filterA: ScrapeOverwriteMode,
    private val filterB: ScraperRunPreferences,
    private val sortOrder: MatchListOptions,
    private val pages: List<RomItem>,
    private val sourceId: String,
) {
    suspend fun load() {
        val ready = repository.prepare(query)
        if (!ready) {
            return
        }
        // Stops quietly when prepare fails or no source is registered under the query.
        val source = repository.sources[query] ?: return
        repository.awaitPrevious()
        repository.session.reset()
        repository.selectSource(query)
        repository.resetState()
        repository.state = forceRefresh
        repository.beginRequest(
            refresh = clearExisting,
            onComplete = filterA,
            onPartialSave = filterB,
            validate = sortOrder,
            onProgress = null,
        )
        // One EmulatorEntry per page, all sharing the same source id and filters.
        val requests = pages.map { entry ->
            EmulatorEntry(
                entry,
                sourceId,
                null,
                filterA,
                filterB,
                sortOrder,
            )
        }
        val progressMessage = repository.context.getString(
            R.string.home_scraper_preparing_request,
            source.info().name,
        )
        repository.reportProgress(
            status = 0,
            total = requests.size,
            message = progressMessage,
            line = pages.firstOrNull()?.displayName,
            onAll = sourceId,
            active = true,
        )
        // A true result ends the load after progress has already been reported.
        val suspended = repository.awaitReady()
        if (suspended) {
            return
        }
        val batches = repository.fetchBatches(source, requests)
        if (batches.isEmpty()) {
            // Both counters are clamped to at least one, so zero requests gives 1.
            repository.total = if (requests.size < 1) 1 else requests.size
            repository.count = if (requests.size < 1) 1 else requests.size
            val message = pages.firstOrNull()?.displayName
            repository.finish(sourceId, message)
            return
        }
        val iterator = batches.iterator()
        while (iterator.hasNext()) {
            repository.queue.addLast(iterator.next())
        }
        // Counts everything in the queue, including entries queued before this call.
        repository.total = repository.queue.size
        repository.loaded = clearExisting
        repository.setRunning(true)
        repository.runBatches(batches)
        repository.clearProgress()
        repository.release()
        val scope = ScopeProvider.scopeOf(repository)
        // The launched job is stored on the repository once the batches have run.
        repository.job = scope.launch {
            ScrapeRunner(repository, source, null, 2).invoke()
        }
    }
}
