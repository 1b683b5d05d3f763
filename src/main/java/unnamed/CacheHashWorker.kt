/*
 * Drives and tracks hash work for one tab and console. It first calls HashFileReader.run on the IO
 * dispatcher, then polls every 750 ms. Each poll counts the items that have a cached hash by id or
 * a stored hash keyed by URI, and reports processed and total on the Main dispatcher. Polling ends
 * when nothing remains or no pending job exists. If progress stalls, the reader is called again.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CacheHashWorker(
    private val items: List<RomItem>,
    private val context: Context,
    private val tab: String,
    private val consoleId: Int,
    private val onProgress: (processed: Int, total: Int) -> Unit
) {
    suspend fun run() {
        val total = items.size
        // With no items, the callback gets 0/0 once and the reader is never called.
        if (total == 0) {
            withContext(Dispatchers.Main) { onProgress(0, 0) }
            return
        }

        withContext(Dispatchers.IO) {
            HashFileReader.run(context, tab, consoleId, items)
        }

        var lastProgressAtMillis = System.currentTimeMillis()
        // Starting at -1 makes the first poll count as progress even at 0 processed, which resets
        // the stall timer.
        var lastProcessed = -1
        // Zero lets the first stall trigger a restart without waiting out a previous one.
        var lastRestartAtMillis = 0L

        while (true) {
            // A failed cache load counts as no cached hashes, so that poll reports a lower count
            // instead of throwing.
            val hashes = runCatching {
                val itemIds = items.mapTo(LinkedHashSet()) { it.id }
                loadCachedHashes(context, tab, consoleId, itemIds)
            }.getOrElse { emptyMap() }

            val storedByKey = loadStoredHashes(context)
                .filter { it.consoleId == consoleId }
                .associateBy { it.key }
            val pendingJob = loadPendingHashJob(consoleId, context, tab)
            val pendingCount = if (pendingJob != null) pendingJob.pendingItems.size else 0
            val hashedCount = items.count { hashes.containsKey(it.id) }
            val storedCount = items.count { storedByKey.containsKey(it.uri.toString()) }
            // The two counts can add up past total when an item is in both sources, so the sum is
            // capped at total.
            val matched = (hashedCount + storedCount).coerceAtMost(total)
            // Items still queued in the pending job cannot count as processed yet.
            val processed = if (pendingCount > 0 && total - pendingCount <= matched) total - pendingCount else matched

            withContext(Dispatchers.Main) { onProgress(processed, total) }

            val remaining = total - processed
            // With no pending job left, polling stops even when some items never matched, and only
            // a warning is logged.
            if (remaining == 0 || pendingCount == 0) {
                if (processed < total) {
                    val message = "RA hashing finished with skipped/failed items: processed=$processed total=$total tab=$tab"
                    Log.w("RetroHashCache", message)
                }
                return
            }

            val now = System.currentTimeMillis()
            // Any rise in processed resets the stall clock, while an equal count leaves it
            // running.
            if (processed > lastProcessed) {
                lastProcessed = processed
                lastProgressAtMillis = now
            } else {
                val stalledForMillis = now - lastProgressAtMillis
                // Restart the worker when progress stalled for 10 s and the last restart is at least 10 s ago.
                if (stalledForMillis >= 10_000L && now - lastRestartAtMillis >= 10_000L) {
                    Log.w(
                        "RetroHashCache",
                        "RA hash progress stalled for ${stalledForMillis}ms at $processed/$total; restarting worker for tab=$tab consoleId=$consoleId"
                    )
                    withContext(Dispatchers.IO) {
                        HashFileReader.run(context, tab, consoleId, items)
                    }
                    lastRestartAtMillis = now
                }
            }
            // This loop runs until every item counts as processed, no item is left pending, or the
            // coroutine is cancelled.
            delay(750)
        }
    }
}
