/*
 * Scrapes the owner's queued jobs by handing them to a pool of workers over a bounded channel. It
 * then writes the counters the workers filled back to the owner and finishes it.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

class ScraperRequestCoroutine(
    private val owner: SuspendOwner,
    private val source: RemoteSource
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val jobs = owner.jobs
        val startCount = owner.processedCount
        val remaining = jobs.size
        // An empty job list finishes at once without starting workers.
        if (remaining == 0) {
            owner.finish(true)
            return
        }
        // Offset counts jobs already done: with a total of 10 and 4 remaining it is 6, and it
        // never drops below 0.
        val offset = (owner.totalCount - remaining).coerceAtLeast(0)
        // Worker count is clamped between 1 and the job count, so 8 workers for 3 jobs become 3.
        val workers = SuspendOwner.resolveWorkerCount(owner).coerceIn(1, remaining)
        val channel = Channel<ScraperRomJob>(workers)
        val lock = Any()
        val dispatched = IntRef(0)
        val processed = IntRef(0)
        val failed = IntRef(0)
        val skipped = IntRef(0)
        val lastMessage = ItemsHolder(0)
        val message = owner.context.getString(R.string.home_scraper_preparing_request, source.info().name)
        val total = owner.totalCount
        val head = jobs.firstOrNull() as ScraperRomJob?
        owner.updateProgress(
            offset,
            total,
            message,
            head?.rom?.name,
            (jobs.firstOrNull() as ScraperRomJob?)?.detail,
            true
        )
        // coroutineScope returns only after every worker has finished, so the counters are final
        // when read below.
        coroutineScope {
            ScrapeWorkerCoroutine(
                workers, owner, channel, lock, source, offset, remaining,
                dispatched, processed, skipped, failed, lastMessage
            ).invoke(this)
        }
        // Processed is added to the count from before this run, while the failed and skipped
        // counts are replaced.
        owner.processedCount = processed.value + startCount
        owner.failedCount = failed.value
        owner.skippedCount = skipped.value
        owner.lastMessage = lastMessage.value as String?
        owner.finish(true)
    }
}
